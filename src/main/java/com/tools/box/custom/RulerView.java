/*
 * Draws tick marks down the left edge from the top, spaced to physical size by the screen's
 * vertical dpi, and labels each whole unit with its count. setUnitType picks the unit and redraws.
 */
package com.tools.box.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Ruler along the left edge, true to size from the screen's dpi: centimetres (1) or inches. */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unitType;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 1: centimetres in tenths (millimetres); otherwise inches in eighths. */
    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ydpi = getResources().getDisplayMetrics().ydpi;
        int parts = unitType == 1 ? 10 : 8;
        // Example: at ydpi 420 a centimetre is 420 / 2.54 ≈ 165.4 px, so the millimetre ticks are
        // about 16.5 px apart and the longest tick is about 41.3 px.
        float unit = unitType == 1 ? ydpi / 2.54f : ydpi, step = unit / parts, tick = unit / 4;
        paint.setColor(Color.BLACK);
        paint.setTextSize(tick / 1.5f);
        for (int i = 0; i * step <= getHeight(); i++) {
            float y = i * step;
            // Whole units get the full tick, halves (i divisible by 5 for cm, by 4 for inches)
            // three quarters, and the rest half. The label is i / parts, so 0 sits at the top
            // edge.
            float length = i % parts == 0 ? tick : i % (parts / 2) == 0 ? tick * 0.75f : tick / 2;
            canvas.drawLine(0, y, length, y, paint);
            if (i % parts == 0) canvas.drawText(String.valueOf(i / parts), tick * 1.2f, y + tick / 4, paint);
        }
    }
}
