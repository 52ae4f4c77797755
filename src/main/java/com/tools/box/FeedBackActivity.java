/*
 * Shows a feedback form with two controls: back closes the screen, and commit only swaps
 * feed_back_layout_1 for feed_back_layout_2 in place, without reading or sending anything entered.
 */
package com.tools.box;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class FeedBackActivity extends AppCompatActivity {
    /**
     * Views are looked up by id, so this must run after setContentView, as onCreate does.
     */
    private final void initViews() {
        ((ImageView) findViewById(R.id.leftBack)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FeedBackActivity.onBackClick(FeedBackActivity.this, view);
            }
        });
        ((TextView) findViewById(R.id.commit_feed)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FeedBackActivity.onCommitClick(FeedBackActivity.this, view);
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
        // GONE rather than INVISIBLE, so the first layout gives up its space to the second.
        findViewById(R.id.feed_back_layout_1).setVisibility(View.GONE);
        findViewById(R.id.feed_back_layout_2).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feed_back);
        initViews();
    }
}
