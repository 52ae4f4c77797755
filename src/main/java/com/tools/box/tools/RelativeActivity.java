/*
 * Shows the relative-title screen: it sets the layout, binds root and toolbar, colours the status
 * and navigation bars, and gives the toolbar a back arrow that calls onBackPressed.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.tools.box.ColorRes;
import com.tools.box.R;

/** 亲戚称呼计算: the screen as its view binding holds it (bind, toolbar with back); the lookup itself is not in the app. */
public class RelativeActivity extends AppCompatActivity {
    ViewGroup root;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(ColorRes.appbarColor)
                .navigationBarColor(ColorRes.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(R.string.亲戚称呼计算));
        setSupportActionBar(toolbar);
        // The toolbar must be set as the support action bar first, or getSupportActionBar() would
        // return null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
