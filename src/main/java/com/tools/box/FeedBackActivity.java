package com.tools.box;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class FeedBackActivity extends AppCompatActivity {
    private final void initViews() {
        View findViewById = findViewById(R.id.input_feed_back);
        final FeedBackActivity feedBackActivity = this;
        ((ImageView) findViewById(R.id.leftBack)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FeedBackActivity.onBackClick(feedBackActivity, view);
            }
        });
        ((TextView) findViewById(R.id.commit_feed)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FeedBackActivity.onCommitClick(feedBackActivity, view);
            }
        });
    }

    private static final void onBackClick(FeedBackActivity feedBackActivity, View view) {
        feedBackActivity.finish();
    }

    private static final void onCommitClick(FeedBackActivity feedBackActivity, View view) {
        feedBackActivity.showResultLayout();
    }

    private final void showResultLayout() {
        ((LinearLayout) findViewById(R.id.feed_back_layout_1)).setVisibility(8);
        ((LinearLayout) findViewById(R.id.feed_back_layout_2)).setVisibility(0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feed_back);
        initViews();
    }
}
