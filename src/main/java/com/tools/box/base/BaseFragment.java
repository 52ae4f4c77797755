/*
 * Shows a dialog fragment whose views come from a subclass's view binding and whose window is
 * sized as a share of the screen. onCreateView takes the root from createBinding, onViewCreated
 * then calls bindListeners before setupContent, and onStart sizes the window once the framework
 * has made the dialog.
 */
package com.tools.box.base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * 弹窗基类：宽高为屏幕的比例（0 为自适应内容），子类给出布局、监听与内容
 */
public abstract class BaseFragment<T extends ViewBinding> extends DialogFragment {
    private final float widthScale;
    private final float heightScale;
    protected T binding;

    protected BaseFragment(float widthScale, float heightScale) {
        this.widthScale = widthScale;
        this.heightScale = heightScale;
    }

    public abstract T createBinding();

    public abstract void bindListeners();

    public abstract void setupContent();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in the field so that bindListeners and setupContent, called later from
        // onViewCreated, can reach the views.
        binding = createBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
        setupContent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the fragment is shown embedded rather than as a dialog, getDialog is null and the
        // sizing is skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            window.setLayout(size(metrics.widthPixels, widthScale), size(metrics.heightPixels, heightScale));
        }
    }

    /**
     * Example: a 1080-pixel-wide screen at scale 0.8 gives (int) 864.0 = 864 pixels; any scale of
     * 0 or below gives WRAP_CONTENT instead.
     */
    private static int size(int screen, float scale) {
        return scale > 0 ? (int) (screen * scale) : ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
