package com.tools.box.base;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Base of fragments that wire their views in setupViews once the view exists. */
public abstract class BaseFragment2 extends Fragment {
    public abstract void setupViews(View view);
}
