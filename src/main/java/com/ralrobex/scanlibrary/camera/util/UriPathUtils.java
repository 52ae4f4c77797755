/*
 * Turns an Android Uri into a file system path, or null when none is found. getPathFromUri picks a
 * case by the kind of Uri. Storage-access document Uris are split by provider authority into
 * external storage, downloads and media; other content Uris are queried directly, and file Uris
 * give their own path. Provider lookups go through getDataColumn, and a found path is URL-decoded
 * before it is returned.
 */
package com.ralrobex.scanlibrary.camera.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.net.URLDecoder;

/**
 *  from uri get path
 */
public class UriPathUtils {

    public static String getPathFromUri(Context context, Uri uri) {
        String filePath = null;

        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // An id such as "primary:DCIM/a.jpg" splits into volume and relative path, giving
                // the storage root plus "/DCIM/a.jpg"; ids for other volumes leave the path null.
                String[] splits = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(splits[0])) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + splits[1];
                }

            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                if (!TextUtils.isEmpty(id) && id.startsWith("raw:")) {
                    // A "raw:" id already holds a full path, so it is returned at once and skips
                    // the URL decoding at the end.
                    return id.replaceFirst("raw:", "");
                }
                // Any other id must be numeric for the public downloads table; others, such as
                // "msf:42", leave the path null.
                if (!TextUtils.isDigitsOnly(id)) {
                    return null;
                }
                // A numeric id such as "42" is appended to the public downloads table Uri and
                // looked up there.
                Uri contentUri = ContentUris
                        .withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                filePath = getDataColumn(context, contentUri, null, null);

            } else if (isMediaDocument(uri)) {
                String[] splits = DocumentsContract.getDocumentId(uri).split(":");
                // An id such as "image:42" gives type "image" and row id "42", which selects the
                // images table and matches its _id column; any other type leaves the path null.
                String type = splits[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null) {
                    filePath = getDataColumn(context, contentUri, "_id=?", new String[]{splits[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Content Uris from outside the document providers are asked for their _data column
            // directly.
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }

        if(filePath != null){
            try {
                // Decoding turns escapes such as "%20" into characters; a malformed escape makes
                // the whole method return null.
                filePath = URLDecoder.decode(filePath, "UTF-8");
            } catch (Exception e) {
                return null;
            }
        }
        return filePath;
    }

    /**
     * Asks only for the _data column and returns its value from the first row. A null cursor, no
     * rows or any exception gives null, and the cursor is closed in finally either way.
     */
    private static String getDataColumn(Context context, Uri uri,
                                        String selection, String[] selectionArgs) {

        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection,
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * These three checks each compare the Uri's authority with the fixed authority of one system
     * documents provider.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
