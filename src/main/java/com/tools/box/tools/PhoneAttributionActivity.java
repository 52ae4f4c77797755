/*
 * Sends a phone number to a remote HTTP service for its attribution and lets the user copy the
 * result. onCreate binds the views through ButterKnife and styles the system bars and toolbar. It
 * then wires the input watcher, the floating button that sends the request, and the card that
 * copies the result text. The request is asynchronous: a loading dialog is shown before it is
 * sent, and PhoneAttributionCallback receives the response.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ColorRes;
import com.tools.box.ViewIds;
import com.tools.box.LayoutIds;
import com.tools.box.StringRes;
import com.tools.box.utils.DialogUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.tapadoo.alerter.Alerter;

/**
 * The view fields are package-private so that PhoneAttributionActivity_ViewBinding can assign them
 * during ButterKnife.bind.
 */
public class PhoneAttributionActivity extends AppCompatActivity {
    CardView card;
    CardView copy;
    ExtendedFloatingActionButton fab;
    TextInputEditText textInputEditText;
    TextInputLayout textInputLayout;
    AutoCompleteTextView textView;
    Toolbar toolbar;
    ViewGroup root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_phone_attribution);
        ButterKnife.bind(this);
        ImmersionBar styler = ImmersionBar.with(this);
        styler.fitsSystemWindows(true);
        styler.statusBarColor(ColorRes.appbarColor);
        styler.navigationBarColor(ColorRes.backgroundColor);
        styler.autoDarkModeEnable(true);
        styler.init();
        toolbar.setTitle(getString(StringRes.手机号归属地查询));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        textInputEditText = findViewById(ViewIds.textInputEditText);
        textInputLayout = findViewById(ViewIds.textInputLayout);
        textView = findViewById(ViewIds.textView);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the empty-input error as soon as the user edits the number.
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
            // Empty input shows an error on the layout and sends no request.
            if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                textInputLayout.setError(getString(StringRes.请输入手机号));
                textInputLayout.setErrorEnabled(true);
            } else {
                DialogUtils.showLoading(this);
                // Uri.encode percent-escapes the number for the query string, so spaces or plus
                // signs cannot break the URL; for example, "+86 138" becomes %2B86%20138.
                HttpRequest request = HttpRequest.build(this, "https://tenapi.cn/tel/?tel=" + Uri.encode(textInputEditText.getText().toString()));
                request.addHeaders("Charset", "UTF-8");
                request.setResponseListener(new PhoneAttributionCallback(this));
                // doGet returns immediately; the response arrives later through the listener set
                // above.
                request.doGet();
            }
        });
        // Copies the current result text, whatever it holds, and confirms with a success-colored
        // banner.
        copy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("clipboard", textView.getText().toString());
            clipboard.setPrimaryClip(clipData);
            Alerter tip = Alerter.create((Activity) view.getContext());
            tip.setTitle(StringRes.复制成功);
            tip.setText(StringRes.已成功将内容复制到剪切板);
            tip.setBackgroundColorInt(getResources().getColor(ColorRes.success));
            tip.show();
        });
    }
}
