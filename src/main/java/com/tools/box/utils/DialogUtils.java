/*
 * Keeps the current loading dialogs in static fields and saves bitmaps as PNG files. Each
 * showLoading or showDialog call replaces the stored reference with a new dialog, so isLoading
 * sees only the latest showLoading dialog.
 */
package com.tools.box.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 加载弹窗与图片保存
 */
public final class DialogUtils {
    public static ProgressDialog progressDialog;
    public static Dialog dialog;

    private DialogUtils() {
    }

    public static void showLoading(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static boolean isLoading(Activity activity) {
        // The owner check works because a Dialog built with an Activity records it as its owner,
        // so another screen's loading dialog does not count.
        return progressDialog != null && progressDialog.isShowing() && progressDialog.getOwnerActivity() == activity;
    }

    public static void showDialog(Activity activity) {
        ProgressDialog loading = new ProgressDialog(activity);
        // Unlike showLoading, this one can be cancelled.
        loading.setMessage("计算中...");
        loading.show();
        dialog = loading;
    }

    /** Writes the bitmap as PNG to [dir]/[name] under the storage root; its path, or null. */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir, String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        File file = new File(folder, name);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 is ignored for PNG, which is lossless.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
