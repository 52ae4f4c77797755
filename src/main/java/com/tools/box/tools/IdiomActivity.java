/*
 * Sets up the idiom lookup screen. It inflates the layout, lets ButterKnife fill the view fields
 * from it, styles the system bars, and makes the toolbar the action bar with an up arrow that goes
 * back. Of the view fields, onCreate itself uses only toolbar.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tools.box.ColorRes;
import com.tools.box.R;

/** 成语查询: the screen as its view binding holds it (bind, toolbar with back); the lookup itself is not in the app. */
public class IdiomActivity extends AppCompatActivity {
    ViewGroup root;
    Toolbar toolbar;
    TextInputLayout textInputLayout;
    TextInputEditText textInputEditText;
    ExtendedFloatingActionButton fab;
    LinearLayout linear;
    TextView textview1;
    TextView textview2;
    TextView textview3;
    TextView textview4;
    TextView textview5;
    TextView textview6;
    TextView textview7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom);
        // Must follow setContentView, since the views are looked up in the content view, and must
        // come before the first use of toolbar.
        ButterKnife.bind(this);
        // The same bar colours and dark-mode handling as BaseActivity.initView. They are repeated
        // here because this activity extends AppCompatActivity directly.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(ColorRes.appbarColor)
                .navigationBarColor(ColorRes.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(R.string.成语查询));
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here, because setSupportActionBar has just been given
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The navigation click goes through onBackPressed, which finishes the activity unless a
        // back handler takes it.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
