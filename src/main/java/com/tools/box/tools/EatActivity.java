/*
 * Shows a web page in a WebView. onCreate inflates the view binding, reads a URL string from the
 * launching intent under the key "KEY", then loadWebPage turns on JavaScript and loads that URL.
 */
package com.tools.box.tools;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.tools.box.base.BaseActivity;
import com.tools.box.binding.ActivityEatBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EatActivity extends BaseActivity {

    private static final String EXTRA_KEY = "KEY";

    private String url;

    public static final String getExtraKey() {
        return EXTRA_KEY;
    }

    private ActivityEatBinding binding;

    public EatActivity() {
        this.url = "";
    }

    /**
     * Kotlin's Intrinsics.checkNotNull throws if binding is still null, so this must not be called
     * before onCreate has inflated it.
     */
    public final ActivityEatBinding getBinding() {
        Intrinsics.checkNotNull(this.binding);
        return this.binding;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void loadWebPage() {
        this.getBinding().webView.getSettings().setJavaScriptEnabled(true);
        this.getBinding().webView.loadUrl(this.url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityEatBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        if (this.getIntent() != null) {
            // With no such extra, getStringExtra gives null and String.valueOf turns it into the
            // text "null", so url itself is never null.
            this.url = String.valueOf(this.getIntent().getStringExtra(EatActivity.EXTRA_KEY));
        }

        this.loadWebPage();
    }

    public static final EatActivity.Companion Companion = new EatActivity.Companion(null);

    public static final class Companion {

        /**
         * Gives callers the same key that onCreate reads, so a launching intent can put the URL
         * under it.
         */
        public final String getKey() {
            return EatActivity.getExtraKey();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
