package com.tools.box.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.tools.box.ColorRes;
import com.tools.box.ViewIds;
import com.tools.box.utils.PermissionUtils;

import java.io.FileNotFoundException;

/**
 * What the picture screens (compress, watermark, colouring, colour picker, QR code) share: their set-up, reading
 * the picked image, and the colour choice (preset colours; the chosen one paints the swatch card,
 * which holds it from then on).
 */
final class PictureScreens {
    static final String[] COLOR_NAMES = {"黑色", "白色", "红色", "橙色", "黄色", "绿色", "蓝色", "紫色"};
    static final int[] COLORS = {0xFF000000, 0xFFFFFFFF, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};

    private PictureScreens() {
    }

    /** Shows the layout, binds the views, colours the bars; the toolbar gets the title and goes back. */
    static void setUp(AppCompatActivity activity, int layout, int title) {
        activity.setContentView(layout);
        ButterKnife.bind(activity);
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarColor(ColorRes.appbarColor)
                .navigationBarColor(ColorRes.backgroundColor).autoDarkModeEnable(true).init();
        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        toolbar.setTitle(title);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    /** Asks for storage, then opens [pickIntent] for request 101; a refusal is said in a toast. */
    static void pickImage(Activity activity, Intent pickIntent) {
        PermissionUtils.Companion.request(activity, new PermissionUtils.PermissionRequest.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                activity.startActivityForResult(pickIntent, 101);
            }

            @Override
            public void onPermissionDenied() {
                Toast.makeText(activity, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The image the picker handed back, or null when it cannot be read. */
    static Bitmap picked(Activity activity, Intent data) {
        try {
            return BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(data.getData()));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    static void chooseColor(Activity activity, CardView swatch, Runnable chosen) {
        new AlertDialog.Builder(activity).setItems(COLOR_NAMES, (dialog, which) -> {
            swatch.setCardBackgroundColor(COLORS[which]);
            chosen.run();
        }).show();
    }

    /** The colour a swatch holds. */
    static int colorOf(CardView swatch) {
        return swatch.getCardBackgroundColor().getDefaultColor();
    }
}
