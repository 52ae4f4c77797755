/*
 * Replaces the covered text with blank space of a fixed width: getSize reports that width whatever
 * the text is and leaves the font metrics untouched, and draw paints nothing.
 */
package com.tools.box.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

class FixedWidthSpan extends ReplacementSpan {
    private final int width;

    FixedWidthSpan(int width) {
        this.width = width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        return width;
    }
}
