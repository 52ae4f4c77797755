package com.tools.box.base;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tools.box.ColorRes;

/** Common base of the app's screens. */
public class BaseActivity extends AppCompatActivity {

    /** The app's bars, as its tool screens set them. */
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(ColorRes.appbarColor)
                .navigationBarColor(ColorRes.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
    }
}
