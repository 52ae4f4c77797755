/*
 * Hashes the entered text with CommonUtils.md5 and shows the result, with buttons to clear both
 * fields and to close the screen. The click handlers are static and reach the views through
 * getBinding.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.View;

import com.tools.box.binding.ActivityMd5Binding;
import com.tools.box.utils.CommonUtils;
import com.tools.box.base.BaseActivity;

import java.util.Objects;

public final class MD5Activity extends BaseActivity {
    private ActivityMd5Binding binding;

    public final ActivityMd5Binding getBinding() {
        // Throws NullPointerException if called before onCreate has inflated the binding.
        return Objects.requireNonNull(binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMd5Binding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().titleBar.titleText.setText("生成MD5");
        getBinding().titleBar.backButton.setOnClickListener(view -> onBackClick(MD5Activity.this, view));
        getBinding().clearButton.setOnClickListener(view -> onClearClick(MD5Activity.this, view));
        getBinding().button.setOnClickListener(view -> onGenerateClick(MD5Activity.this, view));
    }

    private static final void onBackClick(MD5Activity activity, View it) {
        activity.finish();
    }

    private static final void onClearClick(MD5Activity activity, View it) {
        // Both input and output are emptied, so an old hash never sits next to new input.
        activity.getBinding().editText.setText("");
        activity.getBinding().result.setText("");
    }

    private static final void onGenerateClick(MD5Activity activity, View it) {
        // This also runs on empty input, in which case the hash of the empty string is shown.
        String md5 = CommonUtils.md5(activity.getBinding().editText.getText().toString());
        activity.getBinding().result.setText(md5);
    }
}
