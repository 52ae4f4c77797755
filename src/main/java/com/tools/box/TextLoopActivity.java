package com.tools.box;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.utils.MarqueeViewLayout;

public final class TextLoopActivity extends AppCompatActivity {
    private final void setupMarquee() {
        String stringExtra = getIntent().getStringExtra("inputText");
        View findViewById = findViewById(R.id.marqueeView);
        MarqueeViewLayout marqueeViewLayout = (MarqueeViewLayout) findViewById;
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
