/*
 * Full-screen web page viewer: it loads the URL passed in the "网址" intent extra into a WebView.
 * Every link that is followed stays inside that same WebView.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.tools.box.ColorRes;
import com.tools.box.LayoutIds;

import com.gyf.immersionbar.ImmersionBar;

public class BrowserActivity extends AppCompatActivity {

    WebView root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(LayoutIds.activity_browser);
        ButterKnife.bind(this);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(ColorRes.appbarColor);
        mImmersionBar.navigationBarColor( ColorRes.backgroundColor);
        mImmersionBar.autoDarkModeEnable(true);
        mImmersionBar.init();
        // Null if the starting intent lacks the "网址" extra.
        String url = getIntent().getStringExtra("网址");
        root.loadUrl( url);
        // Loading the URL here and returning true keeps link navigation inside this WebView
        // instead of handing it to another app.
        root.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl( url);
                return true;
            }
        });
    }

}
