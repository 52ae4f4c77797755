/*
 * Shows the random article screen: the layout is set and its views bound before the toolbar and
 * bars are styled. title, subtitle and content are bound, but nothing in this class writes to
 * them.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.tools.box.ColorRes;
import com.tools.box.R;

/** 随机文章: the screen as its view binding holds it (bind, toolbar with back); the lookup itself is not in the app. */
public class RandomArticleActivity extends AppCompatActivity {
    ViewGroup root;
    Toolbar toolbar;
    TextView title;
    TextView subtitle;
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_article);
        // Binding must follow setContentView, since it looks the views up in that layout; toolbar
        // is used right after.
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(ColorRes.appbarColor)
                .navigationBarColor(ColorRes.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(R.string.随机文章));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
