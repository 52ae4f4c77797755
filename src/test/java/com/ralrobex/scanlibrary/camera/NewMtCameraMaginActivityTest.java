/*
 * Robolectric tests for the effect camera NewMtCameraMaginActivity and the recognition camera
 * NewCameraMagnifygActivity, along with the compression and URI helpers they use. Each test starts
 * StandInServer, which answers the recognition requests. It then launches a screen the way the app
 * does and drives it by clicks, by the capture callback, or by the companion's recognizePhoto with
 * a JPEG it writes itself. Answers arrive off the main thread, so await polls a condition while
 * idling the main looper until the expected dialog or toast appears. Permissions are granted
 * before launch in every test except the refusal test.
 */
package com.ralrobex.scanlibrary.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.ralrobex.scanlibrary.DrawableIds;
import com.ralrobex.scanlibrary.ScanIds;
import com.ralrobex.scanlibrary.ViewIds;
import com.ralrobex.scanlibrary.camera.util.FileBytesReader;
import com.ralrobex.scanlibrary.camera.util.UriPathUtils;
import com.ralrobex.scanlibrary.net.RecognitionViewModel;
import com.ralrobex.scanlibrary.picshow.DiscernResultDialog;
import com.ralrobex.scanlibrary.picshow.LoadingDialog;
import com.ralrobex.scanlibrary.picshow.PicShowDialog;
import com.ralrobex.scanlibrary.utils.ScanUtils;
import com.tools.box.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The camera screens, effects and recognition. Robolectric's camera has no device to bind, so a
 * capture cannot hand the screen a photo: the photo jobs run from the capture callback on (the
 * screen's captureCallback, or recognizePhoto, what it calls) with a photo file the test writes
 * where takePhoto saves.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMtCameraMaginActivityTest {
    /**
     * Started before each test and stopped after it, so no test sees another's server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // Marks external storage as mounted, so the screens and the path helpers see it as
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Grants the same two permissions that permissionsAreAskedOnceOnly shows the screen asking
     * for.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static NewMtCameraMaginActivity launch(int mode) {
        return launch(NewMtCameraMaginActivity.class, mode);
    }

    /** As the main screen does: ScanUtils.init, then [screen].start(activity, mode). */
    private static <T extends NewMtCameraMaginActivity> T launch(Class<T> screen, int mode) {
        // A plain host activity stands in for the main screen that starts the cameras.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanUtils.init(host);
        // The start method is picked by class, because each screen has its own static start.
        if (screen == NewCameraMagnifygActivity.class) {
            NewCameraMagnifygActivity.start(host, mode);
        } else {
            NewMtCameraMaginActivity.start(host, mode);
        }
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Confirms that start passed the mode as the "viewFromType" extra; the -1 fallback makes a
        // missing extra fail here.
        assertEquals(mode, intent.getIntExtra("viewFromType", -1));
        // The screen is built from the started intent, so it reads its mode exactly as it does in
        // the app.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The recognition camera in [type], once it holds the access token it fetched on opening. */
    private static NewCameraMagnifygActivity recognition(int type) throws InterruptedException {
        NewCameraMagnifygActivity activity = launch(NewCameraMagnifygActivity.class, type);
        // ViewModelProviders scoped to the activity returns the same RecognitionViewModel instance
        // the screen uses.
        RecognitionViewModel viewModel = ViewModelProviders.of(activity).get(RecognitionViewModel.class);
        // The token is fetched asynchronously when the screen opens; waiting for it lets the
        // capture that follows send a request with a token.
        await(() -> viewModel.getTokenLiveData().getValue() != null);
        return activity;
    }

    /** What CameraX does once the shutter's photo is saved: the screen's capture callback gets it. */
    private static void capture(NewMtCameraMaginActivity activity, File photo) {
        // Calls onImageSaved with no saved Uri, so the screen works only from the photo file
        // handed to captureCallback.
        activity.captureCallback(photo).onImageSaved(new ImageCapture.OutputFileResults(null));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 seconds. Each round idles the main looper so that
        // posted LiveData updates and dialog work can run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** A photo of one colour, JPEG, where takePhoto saves (named as it names them). */
    private static File photo(String name, int color) throws Exception {
        // Later tests rely on this size: 40 by 30 comes back unchanged from the effect, and as
        // 10x7 from text recognition.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The .png ending matches takePhoto's names; thumbnailOpensThePhotosTaken picks the newest
        // photo by these names.
        File file = new File(PathUtils.getExternalAppPicturesPath(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * Plain text bytes that no image decoder accepts, used to reach the error paths.
     */
    private static File notPhoto(String name) throws Exception {
        File file = new File(PathUtils.getExternalAppPicturesPath(), name);
        Files.write(file.toPath(), "no image".getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * True when no LoadingDialog that was shown is still showing, and also when none was ever
     * shown.
     */
    private static boolean loadingGone() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog).noneMatch(Dialog::isShowing);
    }

    /**
     * Mode 3 opens with the brightness slider at 127 and the window at half brightness. Setting
     * the slider to 255 gives full brightness, and the zoom slider starts at 0.
     */
    @Test
    public void screenOpensWithBarsFlashCycleAndSwitch() {
        grant();
        NewMtCameraMaginActivity activity = launch(3);
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(127, ((SeekBar) activity.findViewById(ScanIds.light_zoom)).getProgress());
        ((SeekBar) activity.findViewById(ScanIds.light_zoom)).setProgress(255);
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(0, ((SeekBar) activity.findViewById(ScanIds.linear_zoom)).getProgress());
        ImageButton flash = activity.findViewById(ScanIds.flash_switch_button);
        // Each click moves the flash icon one step through open, auto and stop, in that order.
        for (int icon : new int[]{DrawableIds.open_flash, DrawableIds.auto_flash, DrawableIds.stop_flash}) {
            flash.performClick();
            assertEquals(icon, shadowOf(flash.getDrawable()).getCreatedFromResId());
        }
        // Switching camera and letting the looper run must leave the screen open; only back closes
        // it.
        activity.findViewById(ScanIds.camera_switch_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.findViewById(ScanIds.back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Launches without granting anything. The screen asks for camera and write storage together,
     * and finishes when both are denied.
     */
    @Test
    public void permissionsAreAskedOnceOnly() {
        NewMtCameraMaginActivity first = launch(0);
        String[] asked = shadowOf(first).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        first.onRequestPermissionsResult(10, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(first.isFinishing());
        // A second launch asks nothing: it shows the "no camera or storage permission" toast and
        // finishes, so the refusal is remembered across launches.
        NewMtCameraMaginActivity second = launch(0);
        assertNull(shadowOf(second).getLastRequestedPermission());
        assertEquals("没有相机授权与本地存储权限授权，无法使用！", ShadowToast.getTextOfLatestToast());
        assertTrue(second.isFinishing());
    }

    /**
     * Mode 11 sends the photo through recognizePhoto and waits for PicShowDialog, which shows the
     * returned image.
     */
    @Test
    public void effectShowsThePhotoBesideTheReturnedImage() throws Exception {
        grant();
        NewMtCameraMaginActivity activity = launch(11);
        File file = photo("1700000000000", Color.RED);
        NewMtCameraMaginActivity.Companion.recognizePhoto(activity, file.getAbsolutePath());
        await(() -> ShadowDialog.getLatestDialog() instanceof PicShowDialog);
        assertTrue(loadingGone());
        // effect 11 (the food endpoint) inverts: the red photo comes back cyan, same size
        Bitmap now = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(ViewIds.now_pic)).getDrawable()).getBitmap();
        assertEquals(40, now.getWidth());
        assertEquals(30, now.getHeight());
        // Centre pixel of the 40 by 30 result. The thresholds allow for JPEG drift away from pure
        // cyan, where red is 0 and green and blue are 255.
        int pixel = now.getPixel(20, 15);
        assertTrue(Color.red(pixel) < 40 && Color.green(pixel) > 215 && Color.blue(pixel) > 215);
    }

    /**
     * Mode 1 with a file that is not an image ends in the "failed to get information" toast, with
     * the loading dialog closed.
     */
    @Test
    public void effectFailedAnswerShowsItsMessage() throws Exception {
        grant();
        NewMtCameraMaginActivity activity = launch(1);
        NewMtCameraMaginActivity.Companion.recognizePhoto(activity, notPhoto("1.png").getAbsolutePath());
        await(() -> "获取信息失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(loadingGone());
    }

    /**
     * Type 4 waits for the token, captures, and gets a DiscernResultDialog whose list has three
     * similar items.
     */
    @Test
    public void recognitionFetchesTheTokenThenListsSimilarItems() throws Exception {
        grant();
        NewCameraMagnifygActivity activity = recognition(4);
        capture(activity, photo("1700000000001", Color.rgb(200, 100, 100)));
        await(() -> ShadowDialog.getLatestDialog() instanceof DiscernResultDialog);
        assertTrue(loadingGone());
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(ScanIds.dialog_discern_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // type 4 goes to the animal endpoint; red is half of the colour (about half, once compressed)
        TextView name = list.getChildAt(0).findViewById(ViewIds.item_name);
        TextView score = list.getChildAt(0).findViewById(ViewIds.item_score);
        assertEquals("相似物：小熊猫", name.getText().toString());
        // The pattern accepts 49.x to 51.x percent. This is the roughly half share of red that the
        // comment above expects once JPEG compression shifts the colour.
        assertTrue(score.getText().toString(), score.getText().toString().matches("相似度：(49|50|51)\\.\\d%"));

        // The same screen can recognise again. A file that is not an image ends in the "image
        // format error" toast, with the loading dialog closed.
        NewMtCameraMaginActivity.Companion.recognizePhoto(activity, notPhoto("2.png").getAbsolutePath());
        await(() -> "image format error".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(loadingGone());
    }

    /**
     * Type 5 reads text from the capture, and the answer lines describe the image the screen sent.
     */
    @Test
    public void textRecognitionReadsTheWordsOfTheCapture() throws Exception {
        grant();
        NewCameraMagnifygActivity activity = recognition(5);
        capture(activity, photo("1700000000002", Color.rgb(10, 200, 30)));
        await(() -> ShadowDialog.getLatestDialog() instanceof DiscernResultDialog);
        assertTrue(loadingGone());
        String[] lines = ((TextView) ShadowDialog.getLatestDialog().findViewById(ScanIds.words_tv)).getText().toString().split("\n");
        // the stand-in reads the size and main colour of what was sent: the photo, compressed to a quarter
        assertEquals("图像10x7", lines[0]);
        // The second line holds the main colour as hex after the "主色#" prefix; the checks allow
        // for compression drift from rgb(10, 200, 30).
        int main = Integer.parseInt(lines[1].substring("主色#".length()), 16);
        assertTrue(lines[1], Color.green(main) > 180 && Color.red(main) < 40 && Color.blue(main) < 50);
    }

    /**
     * compressImage returns the compressed file's path, which must not remain among the process's
     * open descriptors.
     */
    @Test
    public void compressionLeavesNoFileOpen() throws Exception {
        String path = FileBytesReader.compressImage(photo("1700000000006", Color.RED).getAbsolutePath());
        // On Linux, /proc/self/fd lists the descriptors this process holds open.
        File[] open = new File("/proc/self/fd").listFiles();
        for (File fd : open) {
            assertNotEquals(path, fd.getCanonicalPath());
        }
        // A non-empty list shows the scan ran, and a non-empty output file shows the compression
        // wrote something.
        assertTrue(open.length > 0 && new File(path).length() > 0);
    }

    /**
     * Registers a provider for the downloads documents authority so the platform treats the built
     * URI as a document URI.
     */
    @Test
    public void downloadsDocumentWithoutANumberHasNoPath() {
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = "com.android.providers.downloads.documents";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        // The document id "msf:42" is not a plain number, and getPathFromUri returns null for it.
        Uri uri = DocumentsContract.buildDocumentUri(provider.providerInfo.authority, "msf:42");
        assertNull(UriPathUtils.getPathFromUri(RuntimeEnvironment.getApplication(), uri));
    }

    /**
     * Five photos are written out of order under numeric names. The thumbnail loads the one with
     * the largest name, and the photo list opens with it first.
     */
    @Test
    public void thumbnailOpensThePhotosTaken() throws Exception {
        grant();
        for (String name : new String[]{"1700000000003", "1700000000000", "1700000000005", "1700000000001", "1700000000004"}) {
            photo(name, Color.RED);
        }
        NewMtCameraMaginActivity activity = launch(2);
        ImageButton thumbnail = activity.findViewById(ScanIds.photo_view_button);
        // Reads the Glide request attached to the thumbnail to see which file it loads.
        String loaded = new DrawableImageViewTarget(thumbnail).getRequest().toString();
        assertTrue(loaded, loaded.contains("1700000000005.png"));  // the newest
        activity.findViewById(ScanIds.photo_view_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The photo list screen is built from the intent the thumbnail click started.
        PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        LinearLayout list = photos.findViewById(R.id.photo_list);
        // All five photos are listed. Each row's tag holds its file path, and the newest row comes
        // first.
        assertEquals(5, list.getChildCount());
        assertTrue(((String) list.getChildAt(0).getTag()).endsWith("1700000000005.png"));
    }
}
