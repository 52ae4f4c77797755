/*
 * Looks up how an item is sorted as rubbish. Pressing the fab with an empty field shows an error.
 * Otherwise a loading dialog is shown, and a GET request with the item's name goes to RUBBISH_URL,
 * its response handed to a RubbishCallback built with this activity.
 */
package com.tools.box.tools;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.tools.box.ColorRes;
import com.tools.box.R;
import com.tools.box.utils.DialogUtils;

/** 垃圾分类查询: the item typed goes to the sorting service; RubbishCallback fills the card. */
public class RubbishActivity extends AppCompatActivity {
    /** The sorting service; the item's name follows, url-encoded. */
    static final String RUBBISH_URL = "https://rubbish.example/rubbish/?name=";

    Toolbar toolbar;
    ViewGroup root;
    TextInputLayout textInputLayout;
    TextInputEditText textInputEditText;
    ExtendedFloatingActionButton fab;
    TextView textview1;
    TextView textview2;
    CardView cardview1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rubbish);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(ColorRes.appbarColor)
                .navigationBarColor(ColorRes.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(R.string.垃圾分类查询));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        fab.setOnClickListener(view -> {
            // Only an empty field is refused; whitespace alone still counts as text and is sent.
            if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                textInputLayout.setError(getString(R.string.请输入垃圾名称));
                textInputLayout.setErrorEnabled(true);
            } else {
                // Turning errors off also hides the message left by an earlier empty press.
                textInputLayout.setErrorEnabled(false);
                // The loading dialog goes up before the request starts, held in DialogUtils'
                // shared progressDialog.
                DialogUtils.showLoading(this);
                // Uri.encode percent-encodes the name, e.g. plastic bag becomes plastic%20bag, and
                // non-ASCII text goes as UTF-8 bytes.
                HttpRequest.build(this, RUBBISH_URL + Uri.encode(textInputEditText.getText().toString()))
                        .addHeaders("Charset", "UTF-8")
                        .setResponseListener(new RubbishCallback(this))
                        .doGet();
            }
        });
    }
}
