/*
 * Shows a titled web page. The caller passes a title under "webTitle" and a URL under "webUrl".
 * onCreate inflates the layout, then loadWebContent configures the WebView and loads the URL.
 */
package com.tools.box;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.binding.ActivityToolsWebViewBinding;

/**
 * webview页面
 */
public final class ToolsWebViewActivity extends AppCompatActivity {
    /**
     * Intent extra key names, assigned in the static block.
     */
    private static final String titleKey;
    private static final String urlKey;
    private ActivityToolsWebViewBinding binding;

    static {
        titleKey = "webTitle";
        urlKey = "webUrl";
    }

    private final void loadWebContent() {
        String title = getIntent().getStringExtra(titleKey);
        final String url = getIntent().getStringExtra(urlKey);
        // A null or empty URL returns early. The title is then left blank and the back button gets
        // no listener.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ActivityToolsWebViewBinding activityToolsWebViewBinding = this.binding;
        if (activityToolsWebViewBinding != null) {
            activityToolsWebViewBinding.webBackIv.setOnClickListener(view -> onBackClick(this, view));
            activityToolsWebViewBinding.webviewTitle.setText(title);
            WebSettings webSettings = activityToolsWebViewBinding.webviewContent.getSettings();
            // Scripts may open windows, and JavaScript and DOM storage are enabled. Zoom is turned
            // off, and content is laid out in a single column.
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUseWideViewPort(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            WebView webView = activityToolsWebViewBinding.webviewContent;
            webView.loadUrl(url);
        }
    }

    /**
     * The back arrow only finishes this activity; it does not step back through the WebView's
     * history.
     */
    private static final void onBackClick(ToolsWebViewActivity toolsWebViewActivity, View view) {
        toolsWebViewActivity.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityToolsWebViewBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        loadWebContent();
    }
}
