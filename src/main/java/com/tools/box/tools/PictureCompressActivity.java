/*
 * Lets the user pick an image and see it with its original byte size, next to a JPEG copy
 * re-encoded at the seek bar's quality with its own size, then write that copy to external
 * storage. The pick result is read fully into memory and decoded into source. Once source exists,
 * compress runs after each pick and each seek-bar change, encodes source into compressed and shows
 * it. button1 goes through PermissionUtils with a PictureCompressPermissionListener rather than
 * starting the picker itself.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.button.MaterialButton;
import com.tapadoo.alerter.Alerter;
import com.tools.box.ColorRes;
import com.tools.box.R;
import com.tools.box.StringRes;
import com.tools.box.utils.PermissionUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图片压缩: pick an image (tp1, its size in txt1); seekbar1 sets the JPEG quality of the compressed
 * copy (tp2, its size in txt2); button2 saves that copy.
 */
public class PictureCompressActivity extends AppCompatActivity {
    ViewGroup root;
    Toolbar toolbar;
    MaterialButton button1, button2;
    LinearLayout linear;
    ImageView tp1, tp2;
    DiscreteSeekBar seekbar1;
    TextView txt1, txt2;
    FrameLayout search_ad_layout;

    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
    Bitmap source;
    /**
     * Null until the first successful pick; button2 uses it to tell whether there is anything to
     * save.
     */
    byte[] compressed;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // try-with-resources closes the stream. A FileNotFoundException from openInputStream
            // is an IOException, so it lands in the empty catch and the screen stays as it was.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream; the loop stops at the first count of 0
                // or less.
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                // When decoding fails, source becomes null and the early return leaves the views
                // unchanged. After that, seek-bar changes no longer recompress.
                source = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
                if (source == null) {
                    return;
                }
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                linear.setVisibility(View.VISIBLE);
                tp1.setImageBitmap(source);
                // The size shown is the picked file's byte count, not the size of the decoded
                // bitmap in memory.
                txt1.setText(getString(R.string.pic_original_size, Formatter.formatFileSize(this, bytes.size())));
                compress();
            } catch (IOException ignored) {
            }
        }
    }

    /** Compresses the picked image at seekbar1's quality into tp2 and txt2. */
    void compress() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality is the seek bar's progress, from 0 to 100 and 50 at the start. An image that
        // was already a small JPEG can come out larger at high quality.
        source.compress(Bitmap.CompressFormat.JPEG, seekbar1.getProgress(), out);
        compressed = out.toByteArray();
        // The preview decodes the compressed bytes themselves, so it shows the JPEG artifacts of
        // the chosen quality.
        tp2.setImageBitmap(BitmapFactory.decodeByteArray(compressed, 0, compressed.length));
        txt2.setText(getString(R.string.pic_compressed_size, Formatter.formatFileSize(this, compressed.length)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictureScreens.setUp(this, R.layout.activity_picture_compress, R.string.pic_compress_title);

        pickIntent.setType("image/*");
        // The range matches the 0–100 quality that Bitmap.compress accepts. Progress is set before
        // the listener, so setting 50 triggers no compress.
        seekbar1.setMax(100);
        seekbar1.setProgress(50);
        seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The listener can fire before any pick. Without this check, compress would use a
                // null source.
                if (source != null) {
                    compress();
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });

        button1.setOnClickListener(v -> PermissionUtils.Companion.request(this, new PictureCompressPermissionListener(this)));

        button2.setOnClickListener(v -> {
            if (compressed == null) {
                Alerter.create(this).setTitle(StringRes.温馨提示).setText(StringRes.请先选择图片)
                        .setBackgroundColorInt(getResources().getColor(ColorRes.error)).show();
                return;
            }
            // File normalises the slashes in the child name, giving a 工具箱/图片压缩 folder at the
            // external storage root.
            File dir = new File(Environment.getExternalStorageDirectory(), "/工具箱/图片压缩/");
            // The name holds only the time of day. Two saves with the same HH-mm-ss, in the same
            // second or on different days, write the same file, and FileOutputStream truncates the
            // earlier one.
            File file = new File(dir, "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".jpg");
            // The result of mkdirs is not checked. If the folder cannot be made, FileOutputStream
            // throws FileNotFoundException, and its message is shown by the catch below.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(compressed);
                Alerter.create(this).setTitle(StringRes.保存成功).setText(getString(StringRes.已保存到) + file.getPath())
                        .setBackgroundColorInt(getResources().getColor(ColorRes.success)).show();
            } catch (IOException e) {
                // String.valueOf turns a null message into the text "null" instead of passing null
                // to setText.
                Alerter.create(this).setTitle(StringRes.温馨提示).setText(String.valueOf(e.getMessage()))
                        .setBackgroundColorInt(getResources().getColor(ColorRes.error)).show();
            }
        });
    }
}
