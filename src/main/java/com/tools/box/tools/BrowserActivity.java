package com.tools.box.tools;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.box.ColorRes;
import com.tools.box.LayoutIds;

import h.f.a.h_2;

public class BrowserActivity extends AppCompatActivity {

    @BindView
    WebView root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(LayoutIds.activity_browser);
        ButterKnife.bind(this);
        h_2 mImmersionBar = h_2.p0(this);
        mImmersionBar.k(true);
        mImmersionBar.j0(ColorRes.appbarColor);
        mImmersionBar.R( ColorRes.backgroundColor);
        mImmersionBar.c(true);
        mImmersionBar.G();
        String url = getIntent().getStringExtra("网址");
        root.loadUrl( url);
        root.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                webView.loadUrl( str);
                return true;
            }
        });
    }

}
