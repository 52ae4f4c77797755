/*
 * Lets the user pick an image and send it for colouring. A successful pick stores the bitmap in
 * sourceImage, reveals the card and writes the picked URI's path into lj. button2 checks only that
 * text, then shows a loading dialog and starts a PictureColoringRequest with this activity.
 * encodeImage and decodeImage turn a bitmap into Base64 JPEG text and back.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.button.MaterialButton;
import com.tapadoo.alerter.Alerter;
import com.tools.box.ColorRes;
import com.tools.box.R;
import com.tools.box.StringRes;
import com.tools.box.utils.DialogUtils;

import java.io.ByteArrayOutputStream;

/**
 * 黑白图片上色: pick an image, send it to the colourize service (PictureColoringRequest), show the answer.
 */
public class PictureColoringActivity extends AppCompatActivity {
    ViewGroup root;
    Toolbar toolbar;
    MaterialButton button1, button2;
    CardView card, card1;
    TextView lj;
    ImageView imageview1;

    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
    Bitmap sourceImage;
    String encodedImage;

    /** The image as JPEG, in Base64 (the form the colourize service reads). */
    static String encodeImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 gives the least JPEG loss at the largest size. Any alpha is dropped, since
        // JPEG has no alpha channel.
        image.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // NO_WRAP gives a single line with no newlines. decodeImage reads with DEFAULT, which
        // accepts text with or without line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    static Bitmap decodeImage(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image it can decode.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            sourceImage = PictureScreens.picked(this, data);
            // A null result leaves the card and lj as they were.
            if (sourceImage != null) {
                // Animates the card appearing within root.
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                card.setVisibility(View.VISIBLE);
                // getPath is the URI's path, which is not always a file path. Here it also serves
                // as the marker of a picked image that button2 checks.
                lj.setText(data.getData().getPath());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictureScreens.setUp(this, R.layout.activity_picture_coloring, R.string.pic_coloring_title);

        pickIntent.setType("image/*");

        button1.setOnClickListener(v -> PictureScreens.pickImage(this, pickIntent));

        button2.setOnClickListener(v -> {
            // The check is lj's text, so only a pick that decoded, and so filled lj, lets the
            // request start.
            if (TextUtils.isEmpty(lj.getText().toString())) {
                Alerter.create(this).setTitle(StringRes.温馨提示).setText(StringRes.请先选择图片)
                        .setBackgroundColorInt(getResources().getColor(ColorRes.error)).show();
            } else {
                DialogUtils.showLoading(this);
                new PictureColoringRequest(this, this).execute();
            }
        });
    }
}
