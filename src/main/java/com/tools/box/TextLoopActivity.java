/*
 * Shows a scrolling marquee of the text passed in the inputText intent extra.
 */
package com.tools.box;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.utils.MarqueeViewLayout;

public final class TextLoopActivity extends AppCompatActivity {
    private final void setupMarquee() {
        // getStringExtra returns null when the extra is absent, and that value goes to setLoopText
        // unchanged.
        String stringExtra = getIntent().getStringExtra("inputText");
        MarqueeViewLayout marqueeViewLayout = findViewById(R.id.marqueeView);
        marqueeViewLayout.setLoopText(stringExtra);
        marqueeViewLayout.startLoop();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text_loop2);
        setupMarquee();
    }
}
