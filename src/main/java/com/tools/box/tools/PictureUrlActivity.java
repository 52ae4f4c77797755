/*
 * Lets the user pick one or more images, shows the path of the first one, uploads that file by
 * HTTP POST, and copies the contents of a text field to the clipboard. onCreate binds the views,
 * styles the system bars and sets the click handlers. onActivityResult fills the path label lj
 * from the picker's result. button2 then reads lj back as the file to upload, so that label is the
 * only state linking picking and uploading.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.tools.box.ColorRes;
import com.tools.box.LayoutIds;
import com.tools.box.StringRes;
import com.tools.box.utils.DialogUtils;
import com.tools.box.utils.PathUtils;
import com.tools.box.utils.PermissionUtils;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.util.ArrayList;

public class PictureUrlActivity extends AppCompatActivity {

    CardView card, card1, card3;
    TextView lj;
    ViewGroup root;
    Toolbar toolbar;
    MaterialButton button1, button2;
    AutoCompleteTextView textView;

    /**
     * Built once per activity; onCreate restricts it to images and allows selecting several.
     */
    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK is handled; a cancelled pick or another request
        // leaves the card and lj unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ArrayList<String> paths = new ArrayList<>();
            if (data != null) {
                // A multi-select arrives as ClipData with one item per image. A single pick
                // arrives only through data.getData(), which the else branch handles.
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        paths.add(PathUtils.getPath(getApplicationContext(), item.getUri()));
                    }
                } else {
                    paths.add(PathUtils.getPath(getApplicationContext(), data.getData()));
                }

                // Animates the card becoming visible inside root.
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                card.setVisibility(View.VISIBLE);
                // Only the first path is shown and later uploaded. For example, picking three
                // images gives three paths, but only paths.get(0) reaches lj.
                lj.setText(paths.get(0));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_picture_url);

        // Must follow setContentView, since the lookups search the content view. It must also
        // precede any use of the view fields, which stay null until then.
        ButterKnife.bind(this);
        // The status bar takes the app bar colour and the navigation bar the background colour,
        // with icon darkness chosen automatically.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(ColorRes.appbarColor);
        statusBar.navigationBarColor(ColorRes.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        toolbar.setTitle(getString(StringRes.图片取直链));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // Picking starts behind a permission request, whose listener is handed this activity.
        button1.setOnClickListener(v -> PermissionUtils.Companion.request(this, new PictureUrlPermissionListener(this)));

        button2.setOnClickListener(v -> {
            // An empty lj means no image has been picked yet, so an error alert is shown instead
            // of uploading.
            if (TextUtils.isEmpty(lj.getText().toString())) {
                Alerter builder = Alerter.create(this);
                builder.setTitle(StringRes.温馨提示);
                builder.setText(StringRes.请先选择图片);
                builder.setBackgroundColorInt(getResources().getColor(ColorRes.error));
                builder.show();
            } else {
                // The loading dialog opens before the request is built and sent.
                DialogUtils.showLoading(this);

                // upload the selected file; the response is handled by PictureUrlCallback
                HttpRequest request = HttpRequest.build(this, "http://pic.sogou.com/pic/upload_pic.jsp");
                request.addHeaders("Charset", "UTF-8");
                // The path is read from lj at click time and sent as the multipart parameter named
                // File.
                request.addParameter("File", new File(lj.getText().toString()));
                request.setResponseListener(new PictureUrlCallback(this));
                request.doPost();
            }
        });

        card3.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever textView holds, even empty text, under the label clipboard, then
            // confirms with a success alert.
            cmb.setPrimaryClip(ClipData.newPlainText("clipboard", textView.getText().toString()));
            // The cast relies on the card's context being this activity.
            Alerter builder = Alerter.create(((Activity) v.getContext()));
            builder.setTitle(StringRes.复制成功);
            builder.setText(StringRes.已成功将内容复制到剪切板);
            builder.setBackgroundColorInt(getResources().getColor(ColorRes.success));
            builder.show();
        });
    }
}
