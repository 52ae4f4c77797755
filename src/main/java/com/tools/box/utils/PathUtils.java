package com.tools.box.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/** File paths: the path behind a picked Uri, and the storage folders the tools write into. */
public final class PathUtils {
    private PathUtils() {
    }

    /** The file path a picked Uri (document, media or file Uri) stands for, or null. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            return ("primary".equalsIgnoreCase(split[0]) ? getRootPath() : "/storage/" + split[0]) + "/" + split[1];
        }
        if ("com.android.providers.media.documents".equals(authority)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            Uri table = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            return queryData(context, table, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : null;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] column = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, column, selection, args, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static void createDir(String path) {
        new File(path).mkdirs();
    }

    /** The storage root the tools write under. */
    public static String getRootPath() {
        return StorageUtils.getStoragePath();
    }

    /** The storage root as shown to the user; the same folder as getRootPath(). */
    public static String getStoragePath() {
        return StorageUtils.getStoragePath();
    }
}
