package com.tools.box.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import android.app.Activity;

import com.tools.box.CalculatorActivity;
import com.tools.box.HomeTabs;
import com.tools.box.MuYuActivity;
import com.tools.box.R;
import com.tools.box.TextLoopActivity;
import com.tools.box.tools.DrawActivity;
import com.tools.box.tools.EatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Tests the tools tab of the wooden-fish home and the screens its cards open. Before each test,
 * openToolsTab builds a fresh home through HomeTabs.open and switches to the second tab. The click
 * helper idles the main looper after each click so posted work runs, and clickAndGetStarted pops
 * the intent that was started. Screens are then built from that intent to check the eat page,
 * drawing board, marquee text and calculator, while the dialog cards and the background-image
 * button are checked in place.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {
    /**
     * Holds the home reached by openToolsTab, and is replaced whenever openToolsTab is called
     * again.
     */
    private MuYuActivity activity;

    @Before
    public void openToolsTab() {
        activity = HomeTabs.open();
        activity.findViewById(R.id.main_select_tab_2).performClick();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent clickAndGetStarted(int id) {
        click(id);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eatCardLoadsTheDishPageWithScriptsOn() throws Exception {
        // The eat card's intent builds EatActivity, whose WebView must load the packaged page.
        Intent intent = clickAndGetStarted(R.id.tools_card_1);
        EatActivity eat = Robolectric.buildActivity(EatActivity.class, intent).setup().get();
        WebView web = eat.findViewById(R.id.webview);
        assertEquals("file:///android_asset/game/jintianchishenme/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Reads the same asset to check that the page holds a button and uses Math.random().
        try (InputStream page = eat.getAssets().open("game/jintianchishenme/index.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("<button") && html.contains("Math.random()"));
        }
    }

    @Test
    public void drawingCardOpensABoardThatDrawsWhereTheFingerGoes() {
        Intent intent = clickAndGetStarted(R.id.tools_card_2);
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, intent).setup().get();
        assertEquals("简易画板", ((TextView) draw.findViewById(R.id.title_tv)).getText().toString());
        View board = draw.findViewById(R.id.paletteView);
        // Sends a down at (20, 30), a move to (120, 90), then an up, all with meta state 0.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 30, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 90, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 90, 0));
        // A 200 × 200 bitmap is large enough to hold the stroke.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        board.draw(canvas);
        RectF drawn = new RectF();
        // The first path drawn spans exactly the two touch points, so its bounds are left 20, top
        // 30, right 120, bottom 90.
        shadowOf(canvas).getDrawnPath(0).computeBounds(drawn, true);
        assertEquals(new RectF(20, 30, 120, 90), drawn);
    }

    @Test
    public void marqueeCardAsksForTextThenScrollsIt() {
        click(R.id.tools_card_3);
        // Confirming with nothing typed shows the empty-input toast and starts no activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(R.id.tools_card_3);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input_text)).setText("生日快乐");
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        TextLoopActivity loop = Robolectric.buildActivity(TextLoopActivity.class, intent).setup().get();
        TextView text = loop.findViewById(R.id.marqueeView_text);
        assertEquals("生日快乐", text.getText().toString());
        // After 100 ms the text has started moving. 500 ms later its X offset must be smaller but
        // still positive, so it moves leftwards and is still right of its layout position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float before = text.getTranslationX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(before > text.getTranslationX() && text.getTranslationX() > 0);
    }

    @Test
    public void quoteCardCanShowEachOfTheTwentyQuotes() {
        Set<String> seen = new HashSet<>();
        // Taps 300 times. If each pick is even over twenty quotes, the chance that one is never
        // shown is about 20 × (19/20)^300, roughly 4 in a million.
        for (int i = 0; i < 300; i++) {
            activity.findViewById(R.id.tools_card_4).performClick();
            seen.add(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input_text)).getText().toString());
            // The confirm click answers each dialog before the next tap opens another.
            ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        }
        // Exactly 20 distinct texts must appear: every quote shows up and nothing else.
        assertEquals(20, seen.size());
        assertTrue(seen.contains("坚持自己的梦想，即使没有翅膀也能飞翔。"));
    }

    @Test
    public void calculatorCardOpensTheCalculator() {
        Intent intent = clickAndGetStarted(R.id.tools_card_5);
        assertEquals(CalculatorActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void roundButtonAsksForStorageThenSetsThePickedImageAsBackground() throws Exception {
        // Storage is not granted yet, so the click shows a toast and asks for
        // WRITE_EXTERNAL_STORAGE.
        click(R.id.floating_bt_bg);
        assertEquals(" 请到设置里打开存储权限", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        // Grants the permission in the shadow application before reporting it to the activity,
        // which then opens the image picker with ACTION_PICK.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // Writes a real 8 × 8 PNG to disk so there is a decodable file at the path the cursor
        // returns.
        File image = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        Uri picked = Uri.parse("content://picker.test/images/7");
        // The resolver answers a query on the picked URI with one row whose DATA column holds the
        // file's path.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.MediaColumns.DATA));
        cursor.setResults(new Object[][] {{image.getPath()}});
        shadowOf(activity.getContentResolver()).setCursor(picked, cursor);
        // Delivers RESULT_OK with the picked URI as the result data, as the picker would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(activity.findViewById(R.id.tools_back_img).getBackground() instanceof BitmapDrawable);

        // an image the picker gives no file path for, or none at all, leaves the background as it is
        Drawable background = activity.findViewById(R.id.tools_back_img).getBackground();
        // Runs two cases: one row whose path is null, and no rows at all.
        for (Object[][] rows : new Object[][][] {{{null}}, {}}) {
            // The permission is already granted, so this click goes straight to the picker.
            click(R.id.floating_bt_bg);
            RoboCursor noPath = new RoboCursor();
            noPath.setColumnNames(Collections.singletonList(MediaStore.MediaColumns.DATA));
            noPath.setResults(rows);
            shadowOf(activity.getContentResolver()).setCursor(picked, noPath);
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(picked));
            assertSame(background, activity.findViewById(R.id.tools_back_img).getBackground());
            // The cursor must be closed in both cases, including the empty one.
            assertTrue(noPath.isClosed());
        }

        // A rebuilt home and tools tab must still have a background.
        openToolsTab();
        assertNotNull(activity.findViewById(R.id.tools_back_img).getBackground());
    }
}
