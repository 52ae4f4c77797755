package com.tools.box;

import android.app.Application;

/** The application: hands its Context to the preferences before any screen reads them. */
public class ToolsApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.companion.init(this);
    }
}
