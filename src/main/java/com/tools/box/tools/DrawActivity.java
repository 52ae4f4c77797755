/*
 * Gives a drawing screen. The activity sets the layout, the title and a back button. PaletteView
 * records finger movement into one path and redraws it: each press starts a new subpath at the
 * touch point, and each move adds a straight segment to that subpath, so strokes build up in the
 * same path.
 */
package com.tools.box.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tools.box.R;
import com.tools.box.base.BaseActivity;

/**
 * 简易画板：用手指在画板上画线。
 */
public final class DrawActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        ((TextView) findViewById(R.id.title_tv)).setText("简易画板");
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
    }

    /** The board: every finger stroke is added to one path and drawn. */
    public static class PaletteView extends View {
        /**
         * Not private, so code in this package can reach the strokes. It holds every stroke drawn
         * on this view.
         */
        final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public PaletteView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // 4 dp: for example, at density 2.75 the line is 11 px wide.
            paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only down and move change the path; up and cancel just redraw. Returning true for
            // every event, ACTION_DOWN included, is what makes the view receive the move events
            // that follow.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
