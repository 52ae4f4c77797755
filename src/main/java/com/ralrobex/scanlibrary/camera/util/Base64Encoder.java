package com.ralrobex.scanlibrary.camera.util;

import android.util.Base64;

/** Base64 on one line (no wrapping), as the requests put it in JSON or a form. */
public final class Base64Encoder {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
