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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.tools.box.ColorRes;
import com.tools.box.LayoutIds;
import com.tools.box.StringRes;
import com.tools.box.utils.DialogUtils;
import com.tools.box.utils.PathUtils;
import com.tools.box.utils.PermissionUtils;

import e.u.q;

import h.f.a.h_2;

import java.io.File;
import java.util.ArrayList;

public class PictureUrlActivity extends AppCompatActivity {

    @BindView
    CardView card, card1, card3;
    @BindView
    TextView lj;
    @BindView
    ViewGroup root;
    @BindView
    Toolbar toolbar;
    @BindView
    MaterialButton button1, button2;
    @BindView
    AutoCompleteTextView textView;

    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ArrayList<String> _fileList = new ArrayList<>();
            if (data != null) {
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        _fileList.add(PathUtils.getPath(getApplicationContext(), item.getUri()));
                    }
                } else {
                    _fileList.add(PathUtils.getPath(getApplicationContext(), data.getData()));
                }

                q.a(root, new e.u.b());
                card.setVisibility(View.VISIBLE);
                lj.setText(_fileList.get(0));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_picture_url);

        ButterKnife.bind(this);
        h_2 statusBar = h_2.p0(this);
        statusBar.k(true);
        statusBar.j0(ColorRes.appbarColor);
        statusBar.R(ColorRes.backgroundColor);
        statusBar.c(true);
        statusBar.G();
        toolbar.setTitle(getString(StringRes.图片取直链));
        setSupportActionBar(toolbar);
        getSupportActionBar().s(true);
        getSupportActionBar().u(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        button1.setOnClickListener(v -> PermissionUtils.Companion.request(this, new PictureUrlPermissionListener(this)));

        button2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(lj.getText().toString())) {
                h.i.a.b builder = h.i.a.b.d(this);
                builder.h(StringRes.温馨提示);
                builder.f(StringRes.请先选择图片);
                builder.e(getResources().getColor(ColorRes.error));
                builder.j();
            } else {
                DialogUtils.showLoading(this);

                // upload the selected file; the response is handled by PictureUrlCallback
                h.h.a.a requestListener = h.h.a.a.B(this, "http://pic.sogou.com/pic/upload_pic.jsp");
                requestListener.z("Charset", "UTF-8");
                requestListener.A("File", new File(lj.getText().toString()));
                requestListener.O(new PictureUrlCallback(this));
                requestListener.E();
            }
        });

        card3.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("clipboard", textView.getText().toString()));
            h.i.a.b builder = h.i.a.b.d(((Activity) v.getContext()));
            builder.h(StringRes.复制成功);
            builder.f(StringRes.已成功将内容复制到剪切板);
            builder.e(getResources().getColor(ColorRes.success));
            builder.j();
        });
    }
}
