package com.tools.box.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tools.box.R;

/**
 * 跑马灯：一行大字从右向左循环滚过。
 */
public class MarqueeViewLayout extends FrameLayout {
    private final TextView textView;

    /** One step to the left every 16 ms; once the text has left on the left it comes back in on the right. */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            float x = textView.getTranslationX() - 3 * getResources().getDisplayMetrics().density;
            textView.setTranslationX(x < -textView.getWidth() ? getWidth() : x);
            postDelayed(this, 16);
        }
    };

    public MarqueeViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setId(R.id.marqueeView_text);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 96);
        textView.setTextColor(Color.WHITE);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    /** The text keeps its whole width, wider than the screen if need be. */
    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                getChildMeasureSpec(heightSpec, 0, child.getLayoutParams().height));
    }

    public void setLoopText(String text) {
        textView.setText(text);
    }

    /** Starts the text at the right edge of the screen and scrolls it. */
    public void startLoop() {
        removeCallbacks(step);
        textView.setTranslationX(getResources().getDisplayMetrics().widthPixels);
        post(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(step);
    }
}
