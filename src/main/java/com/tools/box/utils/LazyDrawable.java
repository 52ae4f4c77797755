/*
 * Supplies a Drawable from a resource id, a content Uri, a Bitmap or an existing Drawable. Bitmap
 * and Drawable sources are wrapped once in the constructor and returned on every loadDrawable
 * call. Uri and resource sources are decoded again on each call. Each drawable gets bounds equal
 * to its intrinsic size.
 */
package com.tools.box.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.InputStream;

class LazyDrawable extends DrawableProvider {
    private Drawable drawable;
    private Uri uri;
    private Context context;
    private int resId;

    LazyDrawable(Context context, int resId, int maxHeight) {
        super(maxHeight);
        this.context = context;
        this.resId = resId;
    }

    LazyDrawable(Context context, Uri uri, int maxHeight) {
        super(maxHeight);
        this.context = context;
        this.uri = uri;
    }

    LazyDrawable(Context context, Bitmap bitmap, int maxHeight) {
        super(maxHeight);
        this.context = context;

        if (context != null) {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } else {
            drawable = new BitmapDrawable(bitmap);
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // A negative intrinsic size is clamped to 0, so the bounds never become negative.
        drawable.setBounds(0, 0, width > 0 ? width : 0, height > 0 ? height : 0);
    }

    LazyDrawable(Drawable drawable, int maxHeight) {
        super(maxHeight);
        this.drawable = drawable;
        this.drawable.setBounds(0, 0, this.drawable.getIntrinsicWidth(),
                this.drawable.getIntrinsicHeight());
    }

    @Override
    public Drawable loadDrawable() {
        // A drawable loaded from the uri or resource is not cached and is rebuilt on each call
        Drawable result = drawable;
        // With no stored drawable, a Uri takes precedence over the resource id; the resource
        // constructor leaves uri null, so it reaches the second branch.
        if (result == null) {
            if (uri != null) {
                InputStream is = null;

                try {
                    is = context.getContentResolver().openInputStream(uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(is);

                    result = new BitmapDrawable(context.getResources(), bitmap);
                    result.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());

                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    // A failure to open or decode the stream is only logged, and result stays
                    // null, so loadDrawable returns null.
                    Log.e("sms", "Failed to loaded content " + uri,
                            e);
                }
            } else {
                try {
                    result = ContextCompat.getDrawable(context, resId);
                    result.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
                } catch (Exception e) {
                    // A missing resource is logged, and null is returned.
                    Log.e("sms", "Unable to find resource: " + resId);
                }
            }
        }

        return result;
    }
}
