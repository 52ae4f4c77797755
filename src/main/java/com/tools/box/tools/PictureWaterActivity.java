/*
 * Draws a text watermark over a picked image and shows the result as a preview. The picked bitmap
 * is kept in source, and every control (text, colour, placement toggle, the three seekbars) calls
 * render(). render() redraws from that untouched source, so changes never pile up. onCreate runs
 * PictureScreens.setUp first, since it sets the layout and binds the views the listeners use.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.R;
import com.tools.box.ViewIds;
import com.tools.box.utils.PermissionUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * 图片水印: pick an image (xztp); the watermark text, its colour (ys, swatch ys1), its place (toggle:
 * centre, bottom right or tiled), size, opacity and angle (seekbar1-3) give the preview in img.
 */
public class PictureWaterActivity extends AppCompatActivity {
    ViewGroup root;
    Toolbar toolbar;
    MaterialButton xztp;
    CardView ys, ys1;
    ImageView img;
    MaterialButtonToggleGroup toggle;
    TextInputLayout textInputLayout;
    TextInputEditText textInputEditText;
    DiscreteSeekBar seekbar1, seekbar2, seekbar3;

    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
    /**
     * Never drawn on; null until a pick decodes, and render() does nothing while it is null.
     */
    Bitmap source;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A failed decode sets source to null, and render() then leaves the old preview in img.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            source = PictureScreens.picked(this, data);
            render();
        }
    }

    /** Draws the watermark over a copy of the picked image into img. */
    void render() {
        if (source == null) {
            return;
        }
        // Drawing goes on a mutable ARGB_8888 copy, so source stays clean for the next redraw.
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The opacity bar's 0–100 becomes an alpha of 0–255 by integer division, e.g. the starting
        // 60 gives 60*255/100 = 153.
        paint.setColor(ColorUtils.setAlphaComponent(PictureScreens.colorOf(ys1), seekbar2.getProgress() * 255 / 100));
        // Text size is a percentage of the image width: the starting 10 on a 1080-px-wide image
        // gives 108 px.
        paint.setTextSize(out.getWidth() * seekbar1.getProgress() / 100f);
        String text = String.valueOf(textInputEditText.getText());
        float width = paint.measureText(text);
        float size = paint.getTextSize();
        int place = toggle.getCheckedButtonId();
        if (place == ViewIds.b3) {
            canvas.rotate(seekbar3.getProgress(), out.getWidth() / 2f, out.getHeight() / 2f);
            // The grid runs from minus the image size to twice it, so rows rotated about the
            // centre still reach the corners. Rows are 3 text sizes apart, and each copy is
            // followed by a gap of 2 text sizes.
            for (float y = -out.getHeight(); y < out.getHeight() * 2; y += size * 3) {
                for (float x = -out.getWidth(); x < out.getWidth() * 2; x += width + size * 2) {
                    canvas.drawText(text, x, y, paint);
                }
            }
        } else {
            // Any other checked id, including none, is centred: for a 1000x800 image with text
            // width 400 and size 100, x = 300 and baseline y = 450. For b2 the text ends half a
            // text size from the right edge.
            float x = place == ViewIds.b2 ? out.getWidth() - width - size / 2 : (out.getWidth() - width) / 2;
            float y = place == ViewIds.b2 ? out.getHeight() - size / 2 : (out.getHeight() + size) / 2;
            // The pivot is the text's rough centre, (500, 400) in that example, so the angle turns
            // the text in place.
            canvas.rotate(seekbar3.getProgress(), x + width / 2, y - size / 2);
            canvas.drawText(text, x, y, paint);
        }
        img.setImageBitmap(out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictureScreens.setUp(this, R.layout.activity_picture_water, R.string.pic_water_title);

        pickIntent.setType("image/*");
        xztp.setOnClickListener(v -> PermissionUtils.Companion.request(this, new PictureWaterPermissionListener(this)));
        ys.setOnClickListener(v -> PictureScreens.chooseColor(this, ys1, this::render));
        toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> render());
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                render();
            }
        });
        DiscreteSeekBar.OnProgressChangeListener rerender = new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                render();
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        };
        // The max is raised before the progress is set, and listeners come after the defaults, so
        // setting them starts no redraw.
        seekbar1.setMax(50);
        seekbar1.setProgress(10);
        seekbar2.setProgress(60);
        seekbar3.setMax(360);
        for (DiscreteSeekBar bar : new DiscreteSeekBar[]{seekbar1, seekbar2, seekbar3}) {
            bar.setOnProgressChangeListener(rerender);
        }
    }
}
