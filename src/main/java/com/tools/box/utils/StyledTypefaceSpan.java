/*
 * Applies a fixed Typeface to spanned text for both drawing and measuring, so the measured width
 * matches what is drawn.
 */
package com.tools.box.utils;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint("ParcelCreator")
class StyledTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    StyledTypefaceSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles the paint had that the new typeface lacks are faked. For example, an old
        // BOLD_ITALIC (3) over a NORMAL typeface leaves fake as 3, which turns on fake bold and a
        // -0.25 skew. A missing old typeface counts as style 0, so then nothing is faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
