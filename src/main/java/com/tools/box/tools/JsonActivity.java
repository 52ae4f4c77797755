/*
 * Formats JSON text typed into the input field by re-indenting it one character at a time on a
 * worker thread. The result appears in a card that slides into view, and the second button copies
 * it to the clipboard. onCreate styles the system bars and toolbar, then wires three handlers: a
 * text watcher that clears the input error, the format button and the copy button. The formatter
 * does not parse or validate anything. It only tracks whether it is inside a string and the
 * current indent depth, so malformed input still produces output. A modal dialog shows progress,
 * one step per input character.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ColorRes;
import com.tools.box.LayoutIds;
import com.tools.box.StringRes;
import com.tools.box.ResIds;

import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.util.Objects;
import java.util.Scanner;

/**
 * The view fields are package-private and start as null. ButterKnife.bind fills them through
 * JsonActivity_ViewBinding, so they cannot be private and may only be used after the bind call in
 * onCreate.
 */
public class JsonActivity extends AppCompatActivity {
    MaterialButton button1;
    MaterialButton button2;
    CardView card;
    AutoCompleteTextView textView;
    TextInputEditText textInputEditText;
    TextInputLayout textInputLayout;
    Toolbar toolbar;
    ViewGroup root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_json);
        // This must run before any view field below is touched, because it assigns every field
        // from the inflated layout.
        ButterKnife.bind(this);
        ImmersionBar styler = ImmersionBar.with(this);
        styler.fitsSystemWindows(true);
        styler.statusBarColor(ColorRes.appbarColor);
        styler.navigationBarColor(ColorRes.backgroundColor);
        styler.autoDarkModeEnable(true);
        styler.init();
        toolbar.setTitle("Json格式化");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before every edit, so the empty-input error set by the format button
                // disappears as soon as the user types.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        button1.setOnClickListener(view -> {
            // Empty input only shows an error on the layout; nothing is formatted and no dialog
            // appears.
            if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                textInputLayout.setError("请输入Json内容");
                textInputLayout.setErrorEnabled(true);
            } else {
                try {
                    char[] chars = textInputEditText.getText().toString().toCharArray();
                    String newline = System.lineSeparator();
                    // Single-element arrays hold the state that the worker lambda changes, because
                    // a lambda may only capture effectively final locals.
                    final boolean[] withinQuotes = {false};
                    final String[] result = {""};
                    final ProgressDialog[] dialog = {null};
                    final int[] indent = {0};
                    dialog[0] = new ProgressDialog(this, ResIds.Theme_AppCompat_DayNight_Dialog_Alert);
                    dialog[0].setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog[0].setIndeterminate(false);
                    // The dialog's maximum is the input length, matching the character index that
                    // the loop passes to setProgress.
                    dialog[0].setMax(chars.length);
                    dialog[0].setMessage("正在格式化中...");
                    dialog[0].setCancelable(false);
                    dialog[0].show();
                    new Thread(() -> {
                        // Gives the worker thread its own Looper, which a plain Thread lacks.
                        Looper.prepare();
                        for (int index = 0; index < chars.length; index++) { //插入空格和换行
                            char symbol = chars[index];
                            dialog[0].setProgress(index);
                            // A double quote is copied and flips the in-string flag, so braces,
                            // commas and colons inside string values are left alone.
                            if (symbol == '\"') {
                                result[0] = result[0] + symbol;
                                withinQuotes[0] = !withinQuotes[0];
                            } else {
                                if (withinQuotes[0]) {
                                    result[0] = result[0] + symbol;
                                    // Inside a string, a backslash also copies the next character
                                    // and skips over it, so an escaped quote does not end the
                                    // string.
                                    if (symbol == '\\' && index + 1 < chars.length) { //它是转义字符
                                        result[0] = result[0] + chars[index + 1];
                                        index++;
                                    }
                                } else {
                                    // Outside strings, brackets and commas drive the layout. For
                                    // example, {"a":1,"b":[2]} becomes: {, newline, 4 spaces, "a":
                                    // 1, comma, newline, 4 spaces, "b": [, newline, 8 spaces, 2,
                                    // then ] on a new line at 4 spaces and } on a new line at
                                    // column 0.
                                    switch (symbol) {
                                        case '[':
                                        case '{':
                                            // An opener raises the depth by 4 before padding, so
                                            // the next line starts at the new depth; %Ns applied
                                            // to an empty argument yields N spaces.
                                            result[0] = result[0] + symbol + newline + ((indent[0] += 4) > 0 ? String.format("%" + indent[0] + "s", "") : "");
                                            break;
                                        case ']':
                                        case '}':
                                            // A closer lowers the depth first, so it lines up with
                                            // its opener. When there are more closers than openers
                                            // the depth goes negative and no padding is written.
                                            indent[0] -= 4;
                                            result[0] += newline + (indent[0] > 0 ? String.format("%" + indent[0] + "s", "") : "") + symbol;
                                            break;
                                        case ',':
                                            result[0] += symbol + newline + (indent[0] > 0 ? String.format("%" + indent[0] + "s", "") : "");
                                            break;
                                        case ':':
                                            result[0] = result[0] + symbol + " ";
                                            break;
                                        default:
                                            if (Character.isWhitespace(symbol)) {
                                                // Whitespace outside strings is dropped so the
                                                // input's own spacing never mixes with the generated
                                                // indent; continue moves on to the next character.
                                                continue;
                                            }
                                            result[0] += symbol;
                                            if (symbol == '\\' && index + 1 < chars.length) {
                                                result[0] = result[0] + chars[index + 1];
                                                index++;
                                            }
                                    }
                                }
                            }
                        }
                        // Dismissing the dialog and revealing the result touch views, so they run
                        // on the main thread.
                        runOnUiThread(() -> {
                            dialog[0].dismiss();
                            StringBuilder text = new StringBuilder();
                            try {
                                // The \Z delimiter matches only at the end of input, so the
                                // scanner returns the whole result as one token; an empty result
                                // gives no token and an empty text.
                                try (Scanner scanner = new Scanner(result[0]).useDelimiter("\\Z")) {
                                    while (scanner.hasNext()) {
                                        text.append(scanner.next());
                                    }
                                }
                                // Animates the layout change as the result card becomes visible.
                                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                card.setVisibility(View.VISIBLE);
                                textView.setText(text);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }).start();
                } catch (Exception ignore) {
                }
            }
        });
        // Copies whatever the result view shows at that moment, even before any formatting has
        // run, and confirms with a success-colored banner.
        button2.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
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
