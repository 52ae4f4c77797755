/*
 * Robolectric tests that drive the picture screens (compressing, colour picking, colouring,
 * watermarking and QR codes) through their views and check the bitmaps, texts, dialogs and saved
 * files that result. Most tests build an activity with setup(), write a PNG into the app's cache
 * directory with image, and hand it back as the picker result with pick. The TextCanvas shadow,
 * registered through @Config, records each drawn text in the target bitmap's description, so the
 * watermark test can count how often its text was drawn. Tests that make requests start a
 * StandInServer and stop it in a finally block, so a failed assertion does not leave it running.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tools.box.R;
import com.tools.box.ViewIds;
import com.tools.box.utils.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PictureToolsTest.TextCanvas.class)
public class PictureToolsTest {
    /** Legacy canvas that also writes each drawn text, its colour and size into the bitmap's description. */
    @Implements(Canvas.class)
    public static class TextCanvas extends ShadowLegacyCanvas {
        @Implementation
        @Override
        protected void drawText(String text, float x, float y, Paint paint) {
            // The legacy drawing is kept first. The extra entry prints the colour in hex with its
            // alpha, so a paint of 0x7FE53935 at size 40 leaves "text 水印 #7fe53935 40.0", the
            // exact string the watermark test counts.
            super.drawText(text, x, y, paint);
            appendDescription("text " + text + " #" + Integer.toHexString(paint.getColor()) + " " + paint.getTextSize());
        }
    }

    /** A PNG the picker hands back: a pattern over [color], or plain [color]. */
    private static File image(String name, int w, int h, int color, boolean pattern) throws Exception {
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            // Java binds * before & before ^, so this reads color ^ ((((x*37) ^ (y*91)) *
            // 0x010305) & 0xFFFFFF). The mask keeps the alpha byte of color and changes only RGB.
            // At x = 0, y = 0 the product is 0, so the first pixel equals color.
            pixels[i] = pattern ? color ^ ((i % w) * 37 ^ (i / w) * 91) * 0x010305 & 0xFFFFFF : color;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Grants storage, clicks the pick button and hands [file] back as the picked image. */
    private static void pick(Activity activity, View button, File file) {
        // Permissions are granted before the click, so the click must lead straight to an activity
        // started for result, which the next line reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        button.performClick();
        // This takes the next activity started for result. The three asserts fix the request code,
        // the GET_CONTENT action and the image MIME type. receiveResult then delivers RESULT_OK
        // with the file's Uri to the activity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view holds anything but a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Whether a view under [view] shows [text] (the Alerter banner lies on the decor view). */
    private static boolean showsText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        // The walk is depth-first and stops at the first hit.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void compressShowsBothSizesAndSavesTheCompressedCopy() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // listeners exist.
        PictureCompressActivity activity = Robolectric.buildActivity(PictureCompressActivity.class).setup().get();
        File file = image("photo.png", 120, 80, 0xFF3366CC, true);
        pick(activity, activity.button1, file);

        assertEquals(View.VISIBLE, activity.linear.getVisibility());
        assertEquals(120, shown(activity.tp1).getWidth());
        assertEquals(activity.getString(R.string.pic_original_size, Formatter.formatFileSize(activity, file.length())),
                activity.txt1.getText().toString());
        // Quality 95 and then 5 are applied, and compressed is read after each. The assert
        // requires the low-quality bytes to be fewer than the high-quality ones, and both fewer
        // than the source PNG. txt2 then reflects the last setting.
        activity.seekbar1.setProgress(95);
        int high = activity.compressed.length;
        activity.seekbar1.setProgress(5);
        byte[] low = activity.compressed;
        assertTrue(low.length < high && high < file.length());
        assertEquals(activity.getString(R.string.pic_compressed_size, Formatter.formatFileSize(activity, low.length)),
                activity.txt2.getText().toString());
        // The compressed preview keeps the source's 120 x 80 size.
        assertEquals(80, shown(activity.tp2).getHeight());

        activity.button2.performClick();
        // listFiles returns null when the folder is missing, so the length check would throw
        // rather than fail cleanly.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "工具箱/图片压缩").listFiles();
        assertEquals(1, saved.length);
        // The name must be "Image-" followed by three dash-separated two-digit groups and ".jpg".
        // Its content must equal the quality-5 bytes.
        assertTrue(saved[0].getName().matches("Image-\\d\\d-\\d\\d-\\d\\d\\.jpg"));
        assertArrayEquals(low, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void withoutAPickedImageTheScreensAskForOne() {
        PictureCompressActivity compress = Robolectric.buildActivity(PictureCompressActivity.class).setup().get();
        // With nothing picked, save only shows the prompt and must not create the output folder.
        compress.button2.performClick();
        assertTrue(showsText(compress.getWindow().getDecorView(), "请先选择图片"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "工具箱/图片压缩").exists());

        PictureColoringActivity coloring = Robolectric.buildActivity(PictureColoringActivity.class).setup().get();
        coloring.button2.performClick();
        assertTrue(showsText(coloring.getWindow().getDecorView(), "请先选择图片"));
        // getLatestDialog is null only if no dialog at all was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());  // no loading, no request

        PictureColorActivity picker = Robolectric.buildActivity(PictureColorActivity.class).setup().get();
        // A touch before any pick must leave every value field empty.
        touch(picker.mImageView1, 10, 10);
        assertTrue(showsText(picker.getWindow().getDecorView(), "请先选择图片"));
        assertEquals("", picker.mTVr.getText().toString());
    }

    private static void touch(View view, float x, float y) {
        // Only ACTION_DOWN is sent, at view coordinates (x, y), with zero down and event times.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void colorPickerShowsThePixelUnderTheFinger() throws Exception {
        PictureColorActivity activity = Robolectric.buildActivity(PictureColorActivity.class).setup().get();
        // Left half (x < 50) is opaque 0xFFE53935. Right half is 0x800000FF, blue with alpha 128.
        int[] pixels = new int[100 * 50];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % 100 < 50 ? 0xFFE53935 : 0x800000FF;
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 100, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(activity, activity.button1, file);
        ImageView image = activity.mImageView1;
        // The view is measured and laid out by hand at 400 x 600 so the touch mapping has real
        // bounds. The scale is 400/100 = 4, and (600 - 200) / 2 gives a top offset of 200.
        image.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 400, 600);
        // fitted: 100 x 50 shown as 400 x 200, centred at y 200..400
        touch(image, 4 * 20 + 2, 200 + 4 * 30 + 2);
        // Touch (82, 322) maps to (20.5, 30.5), truncated to pixel (20, 30) in the red half. That
        // gives A 255, R 0xE5 = 229, G 0x39 = 57 and B 0x35 = 53.
        assertEquals(0xFFE53935, ((ColorDrawable) activity.mImageView2.getBackground()).getColor());
        assertEquals(Arrays.asList("A：255", "R：229", "G：57", "B：53", "X：20", "Y：30"), values(activity));
        // Touch (282, 382) maps to pixel (70, 45) in the blue half, so alpha is 0x80 = 128.
        touch(image, 4 * 70 + 2, 200 + 4 * 45 + 2);
        assertEquals(Arrays.asList("A：128", "R：0", "G：0", "B：255", "X：70", "Y：45"), values(activity));
        touch(image, 200, 100);  // above the image: nothing changes
        assertEquals("X：70", activity.mTVx.getText().toString());
    }

    /**
     * Returns the texts in the order A, R, G, B, X, Y, matching the expected lists above.
     */
    private static java.util.List<String> values(PictureColorActivity activity) {
        return Arrays.asList(activity.mTVa.getText().toString(), activity.mTVr.getText().toString(), activity.mTVg.getText().toString(),
                activity.mTVb.getText().toString(), activity.mTVx.getText().toString(), activity.mTVy.getText().toString());
    }

    @Test
    public void coloringSendsThePickedImageAndShowsTheAnswer() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            PictureColoringActivity activity = Robolectric.buildActivity(PictureColoringActivity.class).setup().get();
            File file = image("grey.png", 40, 30, 0xFF808080, false);
            pick(activity, activity.button1, file);
            assertEquals(View.VISIBLE, activity.card.getVisibility());
            assertEquals(file.getPath(), activity.lj.getText().toString());

            activity.button2.performClick();
            // The progress dialog is already showing right after the click, before any looper
            // idling.
            assertTrue(DialogUtils.progressDialog.isShowing());
            // Polls for up to 500 x 20 ms = 10 s. Each pass idles the main looper so results
            // posted from the request can run.
            for (int i = 0; i < 500 && activity.card1.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, activity.card1.getVisibility());
            assertFalse(DialogUtils.progressDialog.isShowing());
            Bitmap result = shown(activity.imageview1);
            assertEquals(40, result.getWidth());
            assertEquals(30, result.getHeight());
            int pixel = result.getPixel(20, 15);  // grey tinted warm by the stand-in
            // Passes only if R > G > B. The hex pixel is given as the failure message.
            assertTrue(Integer.toHexString(pixel), (pixel >> 16 & 0xFF) > (pixel >> 8 & 0xFF) && (pixel >> 8 & 0xFF) > (pixel & 0xFF));
        } finally {
            server.stop();
        }
    }

    @Test
    public void coloringThatFailsEndsTheLoadingWithTheReason() throws Exception {
        // A server started and at once stopped yields a URL that refuses connections. Pointing
        // remote.host there makes the colouring request fail, and the finally block clears the
        // property for later tests.
        StandInServer server = StandInServer.start();
        server.stop();
        System.setProperty("remote.host", server.url());  // nothing listens there now
        try {
            PictureColoringActivity activity = Robolectric.buildActivity(PictureColoringActivity.class).setup().get();
            pick(activity, activity.button1, image("grey.png", 40, 30, 0xFF808080, false));
            activity.button2.performClick();
            // Waits up to 10 s for the failure path to dismiss the loading dialog.
            for (int i = 0; i < 500 && DialogUtils.progressDialog.isShowing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(DialogUtils.progressDialog.isShowing());
            assertTrue(showsText(activity.getWindow().getDecorView(), "温馨提示"));
        } finally {
            System.clearProperty("remote.host");
        }
    }

    @Test
    public void watermarkPreviewCarriesTheTextInTheChosenColourSizeAndOpacity() throws Exception {
        PictureWaterActivity activity = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        pick(activity, activity.xztp, image("water.png", 200, 100, 0xFF20A040, true));
        activity.textInputEditText.setText("水印");
        activity.ys.performClick();
        // Item 2 of the colour list. colorOf reads the chosen colour back from ys1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);  // 红色
        assertEquals(0xFFE53935, PictureScreens.colorOf(activity.ys1));
        // After these three settings, the preview is expected to draw with alpha 0x7f and text
        // size 40.0, as matched below.
        activity.seekbar1.setProgress(20);
        activity.seekbar2.setProgress(50);
        activity.seekbar3.setProgress(45);

        Bitmap preview = shown(activity.img);
        assertEquals(200, preview.getWidth());
        String drawn = ((ShadowBitmap) Shadow.extract(preview)).getDescription();
        // With limit -1, split keeps trailing empty strings, so the number of pieces minus one
        // equals the number of occurrences. The single mode must draw the text exactly once.
        assertEquals(1, drawn.split("text 水印 #7fe53935 40.0", -1).length - 1);
        activity.toggle.check(ViewIds.b3);  // 平铺
        drawn = ((ShadowBitmap) Shadow.extract(shown(activity.img))).getDescription();
        // Checking b3 must redraw the preview with the text more than four times.
        assertTrue(drawn.split("text 水印 #7fe53935 40.0", -1).length - 1 > 4);
    }

    @Test
    public void qrCodeCarriesTheContentInTheChosenColoursWithTheLogo() throws Exception {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // Non-ASCII content makes the decode check cover the text encoding as well.
        activity.textInputEditText.setText("https://example.com/二维码");
        activity.bj.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);  // 黄色
        activity.qj.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);  // 紫色
        activity.toggle.check(ViewIds.b2);
        assertEquals(View.VISIBLE, activity.logo_card.getVisibility());
        // 60 px is a fifth of the 300 px code set below.
        File logo = image("logo.png", 60, 60, 0xFF00FF00, false);  // a fifth of the code: drawn unscaled
        pick(activity, activity.xztp, logo);
        assertEquals(logo.getPath(), activity.tplj.getText().toString());
        activity.seekbar1.setProgress(300);
        // Clears the colour dialogs, so the latest dialog after the fab click is the one holding
        // the code.
        ShadowAlertDialog.reset();

        activity.fab.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Bitmap code = ((BitmapDrawable) ((ImageView) shadowOf(dialog).getView()).getDrawable()).getBitmap();
        assertEquals(300, code.getWidth());
        int[] pixels = new int[300 * 300];
        code.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        // PURE_BARCODE tells the zxing reader the image holds only the code, with no finder search
        // needed. Decoding must return the exact input text.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals("https://example.com/二维码", text);
        Set<Integer> colours = new HashSet<>();
        for (int pixel : pixels) {
            colours.add(pixel);
        }
        // Exactly three distinct pixel values: the two colours picked from the lists and the logo
        // green. Any blended edge pixel would fail this.
        assertEquals(new HashSet<>(Arrays.asList(0xFF8E24AA, 0xFFFDD835, 0xFF00FF00)), colours);
        assertEquals(0xFF00FF00, code.getPixel(150, 150));  // the logo in the middle
    }

    @Test
    public void qrCodeWithEmptyContentSaysSoInTheField() {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        activity.fab.performClick();
        // Empty content sets the layout's error and opens no dialog.
        assertEquals(activity.getString(R.string.pic_qr_empty), String.valueOf(activity.textInputLayout.getError()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
