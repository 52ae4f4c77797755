/*
 * Drives the web-picture tool end to end. A message that contains a page address is fetched, and
 * the page's image addresses fill the list. One image is previewed in a dialog and saved to
 * storage. Relative image addresses are resolved against the page, and an empty field gets an
 * error. The media scanner is shadowed so that the save reports back.
 */
package com.tools.box.tools;

import static com.tools.box.tools.FilesTestSupport.await;
import static com.tools.box.tools.FilesTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tools.box.R;
import com.tools.box.utils.DialogUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FilesTestSupport.ScanShadow.class)
public class WebPictureActivityTest {
    /**
     * Starts the server before each test and stops it after, so each test reads the images from a
     * fresh server.
     */
    @Rule
    public final FilesTestSupport.StandIn standIn = new FilesTestSupport.StandIn();

    @After
    public void stop() {
        // Glide keeps one process-wide instance, so tearing it down stops its state from carrying
        // into the next test.
        Glide.tearDown();
    }

    @Test
    public void listsThePageImagesPreviewsOneAndSavesIt() throws Exception {
        WebPictureActivity activity = Robolectric.buildActivity(WebPictureActivity.class).setup().get();
        // The address sits inside other text, so the tool has to find it there; n=3 pairs with the
        // three rows awaited below.
        activity.textInputEditText.setText("看看 http://www.example.com/web/gallery?n=3 的图片");
        activity.fab.performClick();
        // The page is fetched off the main thread, and await idles the main looper until the three
        // rows are laid out.
        await(() -> activity.rv.getChildCount() == 3);
        // The page is asked for on example.com, yet the image addresses are expected under the
        // test server's address.
        String img = standIn.server.url() + "/web/img/";
        assertEquals(List.of(img + "1.png", img + "2.png", img + "3.png"),
                List.of(activity.itemList.get(0).get("img"), activity.itemList.get(1).get("img"), activity.itemList.get(2).get("img")));
        ImageView thumbnail = activity.rv.getChildAt(1).findViewById(R.id.tp1);
        await(() -> thumbnail.getDrawable() != null);

        // Clicking the second row's card opens the preview, which is then taken as the latest
        // dialog shown.
        activity.rv.getChildAt(1).findViewById(R.id.cardview1).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        ImageView image = preview.findViewById(R.id.imageView);
        await(() -> image.getDrawable() != null);
        // This button saves the image; the scan shadow then reports back on the main looper, and
        // the success banner follows.
        preview.findViewById(R.id.button2).performClick();
        await(() -> texts(activity).contains("保存成功"));
        // The save lands in one file in the tool's folder, named Image- followed by three
        // two-digit groups and .png, and it must not be empty.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "工具箱/网页图片提取").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Image-\\d\\d-\\d\\d-\\d\\d\\.png") && saved[0].length() > 0);
        assertTrue(texts(activity).contains("已保存到" + saved[0].getPath()));
    }

    @Test
    public void imageAddressesAreResolvedAgainstThePage() {
        WebPictureActivity activity = Robolectric.buildActivity(WebPictureActivity.class).setup().get();
        DialogUtils.showLoading(activity);
        new WebPictureCallback(activity, "https://www.example.com/web/gallery?n=4").onResponse("<img src=\"http://cdn.example.org/a.png\">"
                + "<img src=\"//cdn.example.org/b.png\"><img src=\"/img/c.png\"><img src=\"d.png\">", null);
        assertEquals(List.of("http://cdn.example.org/a.png", "https://cdn.example.org/b.png", "https://www.example.com/img/c.png",
                "https://www.example.com/web/d.png"), List.of(activity.itemList.get(0).get("img"), activity.itemList.get(1).get("img"),
                activity.itemList.get(2).get("img"), activity.itemList.get(3).get("img")));
    }

    @Test
    public void withoutAnAddressItAsksForOne() {
        WebPictureActivity activity = Robolectric.buildActivity(WebPictureActivity.class).setup().get();
        activity.fab.performClick();
        // With the field empty, the click only sets an error on the layout, and the list never
        // gets an adapter.
        assertEquals("请输入网址", String.valueOf(activity.textInputLayout.getError()));
        assertNull(activity.rv.getAdapter());
    }
}
