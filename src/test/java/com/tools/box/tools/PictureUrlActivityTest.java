/*
 * Robolectric tests for the image upload screen. A picked file is sent to the server that the
 * FilesTestSupport.StandIn rule provides, and the returned link is shown. The test fetches the
 * link back byte for byte, then copies it to the clipboard. Without a pick, the screen only warns
 * and keeps the result card hidden.
 */
package com.tools.box.tools;

import static com.tools.box.tools.FilesTestSupport.await;
import static com.tools.box.tools.FilesTestSupport.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PictureUrlActivityTest {
    /**
     * A JUnit rule must be a public field. StandIn supplies the server whose url() the link must
     * start with.
     */
    @Rule
    public final FilesTestSupport.StandIn standIn = new FilesTestSupport.StandIn();

    @Test
    public void uploadsThePickedImageAndCopiesItsLink() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // The 3000 bytes, i*7 truncated to a byte, need not form a real image; the test only
        // checks they come back unchanged.
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 7);
        }
        Files.write(image.toPath(), bytes);
        // Granting storage first lets the pick button start the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PictureUrlActivity activity = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();

        activity.button1.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(image.getPath(), activity.lj.getText().toString());
        assertEquals(View.VISIBLE, activity.card.getVisibility());

        activity.button2.performClick();
        // Waits until the upload answer has filled the link text.
        await(() -> activity.textView.length() > 0);
        String link = activity.textView.getText().toString();
        // The link must start with the server URL and "/pic/img/" and end with the original file
        // name. The assert message shows the link on failure.
        assertTrue(link, link.startsWith(standIn.server.url() + "/pic/img/") && link.endsWith("/photo.png"));
        assertEquals(View.VISIBLE, activity.card1.getVisibility());
        // Fetching the link must return the uploaded bytes unchanged.
        try (InputStream in = new URL(link).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        // card3 copies the link. The clipboard's first item and the shown confirmation are both
        // checked.
        activity.card3.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(texts(activity).contains("复制成功"));
    }

    @Test
    public void withoutAnImageItWarns() {
        PictureUrlActivity activity = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();
        activity.button2.performClick();
        assertTrue(texts(activity).contains("请先选择图片"));
        // No upload happens, so the result card keeps its GONE state.
        assertEquals(View.GONE, activity.card1.getVisibility());
    }
}
