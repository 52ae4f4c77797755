/*
 * Draws its text turned about the view's centre by the degrees last set. Measuring and layout
 * still use the unturned size.
 */
package com.ralrobex.scanlibrary.img;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView drawn turned by mDegrees about its centre (a slanted watermark). */
public class LeanTextView extends AppCompatTextView {
    private int mDegrees;

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDegrees(int degrees) {
        mDegrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore confine the rotation to this view's own drawing. Positive degrees turn
        // the text clockwise.
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
