/*
 * Shows the video-to-GIF screen with its bar colours and a toolbar that goes back; button1,
 * textView and card are bound but get no listeners or content here.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.tools.box.ColorRes;
import com.tools.box.R;

/** 视频转GIF: the screen only; no converter is in the app. */
public class Video2GifActivity extends AppCompatActivity {

    ViewGroup root;
    Toolbar toolbar;
    MaterialButton button1;
    AutoCompleteTextView textView;
    CardView card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video2gif);
        // Binding follows setContentView so the fields find their views.
        ButterKnife.bind(this);
        // The bar settings are made one call at a time on the same ImmersionBar; they take effect
        // only when init() runs, so it must come last.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(ColorRes.appbarColor);
        statusBar.navigationBarColor(ColorRes.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        toolbar.setTitle(getString(R.string.视频转GIF));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
