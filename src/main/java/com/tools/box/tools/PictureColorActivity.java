/*
 * Lets the user pick an image and read single pixels from it by touch. The picked bitmap is kept
 * in source. The touch listener maps the finger's position in the view back through the
 * ImageView's image matrix to the drawable, then scales it to bitmap pixels. When that point lies
 * inside the bitmap, showPixel reads the pixel and fills the swatch and labels. The view fields
 * are the ones PictureColorActivity_ViewBinding assigns.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.tapadoo.alerter.Alerter;
import com.tools.box.ColorRes;
import com.tools.box.R;
import com.tools.box.StringRes;

/**
 * 图片取色: pick an image (mImageView1); touching it shows the pixel under the finger: its colour in
 * mImageView2, its A, R, G, B and its x, y in the image.
 */
public class PictureColorActivity extends AppCompatActivity {
    MaterialButton button1;
    ImageView mImageView1, mImageView2;
    TextView mTVa, mTVr, mTVg, mTVb, mTVx, mTVy;

    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
    Bitmap source;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 101 with RESULT_OK and data is handled. Cancelled picks and other results keep
        // the current image.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            Bitmap picked = PictureScreens.picked(this, data);
            // A null bitmap keeps the earlier source and the image on screen.
            if (picked != null) {
                source = picked;
                mImageView1.setImageBitmap(source);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictureScreens.setUp(this, R.layout.activity_picture_color, R.string.pic_get_color_title);

        pickIntent.setType("image/*");
        button1.setOnClickListener(v -> PictureScreens.pickImage(this, pickIntent));

        mImageView1.setOnTouchListener((v, event) -> {
            if (source == null) {
                Alerter.create(this).setTitle(StringRes.温馨提示).setText(StringRes.请先选择图片)
                        .setBackgroundColorInt(getResources().getColor(ColorRes.error)).show();
                // Returning false leaves the event to the ImageView's own handling.
                return false;
            }
            // from the view to the drawable (the image matrix undone), then to the bitmap's pixels
            float[] point = {event.getX(), event.getY()};
            Matrix inverse = new Matrix();
            mImageView1.getImageMatrix().invert(inverse);
            inverse.mapPoints(point);
            Drawable drawable = mImageView1.getDrawable();
            // Example: a 2000-pixel-wide bitmap whose drawable reports an intrinsic width of 1000
            // maps drawable x 250.5 to 250.5 × 2000 / 1000 = bitmap x 501.
            int x = (int) (point[0] * source.getWidth() / drawable.getIntrinsicWidth());
            int y = (int) (point[1] * source.getHeight() / drawable.getIntrinsicHeight());
            // Touches on the empty margins around the image, or drags past its edge, map outside
            // the bitmap and are ignored. The listener still returns true, so the drag keeps
            // arriving.
            if (x >= 0 && y >= 0 && x < source.getWidth() && y < source.getHeight()) {
                showPixel(x, y);
            }
            return true;
        });
    }

    private void showPixel(int x, int y) {
        // getPixel returns a packed ARGB int; Color.alpha, red, green and blue each take one byte
        // from it, as a value from 0 to 255.
        int pixel = source.getPixel(x, y);
        mImageView2.setBackgroundColor(pixel);
        mTVa.setText("A：" + Color.alpha(pixel));
        mTVr.setText("R：" + Color.red(pixel));
        mTVg.setText("G：" + Color.green(pixel));
        mTVb.setText("B：" + Color.blue(pixel));
        mTVx.setText("X：" + x);
        mTVy.setText("Y：" + y);
    }
}
