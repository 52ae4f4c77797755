/*
 * Runs doInBackground on a new thread and then posts onPostExecute to the given activity's UI
 * thread, and each execute() call starts another thread.
 */
package com.tools.box.utils;

import android.app.Activity;

public abstract class BackgroundTask {
    private final Activity activity;

    public BackgroundTask(Activity activity) {
        this.activity = activity;
    }

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public void execute() {
        runInBackground();
    }

    private void runInBackground() {
        new Thread(() -> {
            doInBackground();
            activity.runOnUiThread(this::onPostExecute);
        }).start();
    }
}
