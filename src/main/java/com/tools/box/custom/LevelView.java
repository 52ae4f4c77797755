package com.tools.box.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Round spirit level: the bubble moves toward the raised side, reaching the rim at 90°. */
public class LevelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angleX, angleY;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** x: the right side raised, y: the bottom side raised, both in radians. */
    public void setAngle(float angleX, float angleY) {
        this.angleX = angleX;
        this.angleY = angleY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        float bubble = r / 6, reach = r - bubble;
        float dx = (float) Math.sin(angleX) * reach, dy = (float) Math.sin(angleY) * reach;
        float d = (float) Math.hypot(dx, dy);
        if (d > reach) {
            dx = dx * reach / d;
            dy = dy * reach / d;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GREEN);
        canvas.drawCircle(cx + dx, cy + dy, bubble, paint);
    }
}
