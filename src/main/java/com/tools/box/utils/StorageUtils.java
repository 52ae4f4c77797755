package com.tools.box.utils;

import android.os.Environment;

/** The shared storage root the tools save into. */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
