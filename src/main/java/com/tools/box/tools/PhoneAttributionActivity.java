package com.tools.box.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ColorRes;
import com.tools.box.ViewIds;
import com.tools.box.LayoutIds;
import com.tools.box.StringRes;
import com.tools.box.utils.DialogUtils;

import lib.http.client.HttpRequest;
import lib.statusbar.core.SystemBarStyler;
import lib.tip.view.TipBanner;

public class PhoneAttributionActivity extends androidx.appcompat.app.c {
    @BindView
    CardView card;
    @BindView
    CardView copy;
    @BindView
    ExtendedFloatingActionButton fab;
    @BindView
    TextInputEditText textInputEditText;
    @BindView
    TextInputLayout textInputLayout;
    @BindView
    AutoCompleteTextView textView;
    @BindView
    Toolbar toolbar;
    @BindView
    ViewGroup root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_phone_attribution);
        ButterKnife.bind(this);
        SystemBarStyler styler = SystemBarStyler.with(this);
        styler.fitsSystemWindows(true);
        styler.statusBarColor(ColorRes.appbarColor);
        styler.navigationBarColor(ColorRes.backgroundColor);
        styler.autoDarkMode(true);
        styler.init();
        toolbar.setTitle(getString(StringRes.手机号归属地查询));
        M(toolbar);
        E().s(true);
        E().u(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        textInputEditText = findViewById(ViewIds.textInputEditText);
        textInputLayout = findViewById(ViewIds.textInputLayout);
        textView = findViewById(ViewIds.textView);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fab.setOnClickListener(view -> {
            if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                textInputLayout.setError(getString(StringRes.请输入手机号));
                textInputLayout.setErrorEnabled(true);
            } else {
                DialogUtils.showLoading(this);
                HttpRequest request = HttpRequest.create(this, "https://tenapi.cn/tel/?tel=" + Uri.encode(textInputEditText.getText().toString()));
                request.addHeader("Charset", "UTF-8");
                request.setListener(new PhoneAttributionCallback(this));
                request.execute();
            }
        });
        copy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("clipboard", textView.getText().toString());
            clipboard.setPrimaryClip(clipData);
            TipBanner tip = TipBanner.create((Activity) view.getContext());
            tip.setTitle(StringRes.复制成功);
            tip.setText(StringRes.已成功将内容复制到剪切板);
            tip.setBackgroundColor(getResources().getColor(ColorRes.success));
            tip.show();
        });
    }
}
