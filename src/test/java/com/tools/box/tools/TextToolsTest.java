/*
 * Robolectric tests for the text tools: JSON indenting, offline and online phone lookup, the
 * in-app browser, waste sorting, and three screens with a title bar and back button. await polls
 * for up to ten seconds while idling the main looper, so results posted from background work reach
 * the views. clip reads the copied text and shows searches the view tree. Tests that make requests
 * start a StandInServer and stop it in a finally block.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 x 20 ms = 10 s. The final assert fails the test if the condition never became
        // true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String clip(Activity a) {
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip is null if nothing was copied, so this throws instead of returning.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Whether some TextView under [v] shows [text] (the banner lies over the decor view). */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void jsonIsIndentedAndCopied() throws Exception {
        JsonActivity a = Robolectric.buildActivity(JsonActivity.class).setup().get();
        a.button1.performClick();
        // Empty input only sets the error and produces no output.
        assertEquals("请输入Json内容", String.valueOf(a.textInputLayout.getError()));

        // The comma and braces inside the string "x, {y}" must not cause line breaks. The expected
        // form indents four spaces per level, puts a space after colons, and prints the empty
        // object as "{", a line of eight spaces, then "}".
        a.textInputEditText.setText("{\"a\": 1,\"b\":[true,\"x, {y}\"],\"c\":{}}");
        a.button1.performClick();
        await(() -> a.card.getVisibility() == View.VISIBLE);
        String nl = System.lineSeparator();
        String want = String.join(nl, "{", "    \"a\": 1,", "    \"b\": [", "        true,", "        \"x, {y}\"",
                "    ],", "    \"c\": {", "        ", "    }", "}");
        assertEquals(want, a.textView.getText().toString());

        a.button2.performClick();
        assertEquals(want, clip(a));
        assertTrue(shows(a.getWindow().getDecorView(), "复制成功"));
    }

    @Test
    public void jsonOfUnbalancedBracketsOrAnEndingBackslashIsStillShown() throws Exception {
        JsonActivity a = Robolectric.buildActivity(JsonActivity.class).setup().get();
        String nl = System.lineSeparator();
        // Each pair is input and expected output. "]{" becomes a line break, "]{" and a line
        // break. The unclosed array is still indented. "a\" comes back unchanged, so malformed
        // input is shown rather than rejected.
        String[][] cases = {{"]{", nl + "]{" + nl}, {"[\"a\\", "[" + nl + "    \"a\\"}, {"a\\", "a\\"}};
        for (String[] c : cases) {
            a.textInputEditText.setText(c[0]);
            a.button1.performClick();
            await(() -> c[1].equals(a.textView.getText().toString()));
        }
    }

    @Test
    public void phoneOfflineShowsPlaceAndCarrier() {
        Locale saved = Locale.getDefault();
        // The China locale is set for the lookup texts and restored in finally so later tests keep
        // the default.
        Locale.setDefault(Locale.CHINA);
        try {
            PhoneActivity a = Robolectric.buildActivity(PhoneActivity.class).setup().get();
            assertEquals("手机号码查询", a.getBinding().titleBar.titleText.getText().toString());
            a.getBinding().button.performClick();
            // An empty number shows a toast rather than a result.
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

            a.getBinding().editText.setText("13800138000");
            a.getBinding().button.performClick();
            assertEquals("归属地：北京市", a.getBinding().gushu.getText().toString());
            assertEquals("运营商：中国移动", a.getBinding().yunyingshang.getText().toString());
            // A number with a country code, spaces and dashes is rejected as malformed.
            a.getBinding().editText.setText("+86 138-0013-8000");
            a.getBinding().button.performClick();
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            a.getBinding().titleBar.backButton.performClick();
            assertTrue(a.isFinishing());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void phoneOnlineFillsCardAndCopies() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            PhoneAttributionActivity a = Robolectric.buildActivity(PhoneAttributionActivity.class).setup().get();
            a.fab.performClick();
            assertEquals("请输入手机号", String.valueOf(a.textInputLayout.getError()));

            a.textInputEditText.setText("13800138000");
            a.fab.performClick();
            await(() -> a.card.getVisibility() == View.VISIBLE);
            // The server's answer appears as six lines joined with \n.
            String want = "13800138000\n北京\n1380013\n移动全球通卡\n中国移动\n中国移动138号段";
            assertEquals(want, a.textView.getText().toString());

            a.copy.performClick();
            assertEquals(want, clip(a));
            assertTrue(shows(a.getWindow().getDecorView(), "已成功将内容复制到剪切板"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void browserLoadsGivenUrlAndKeepsLinks() {
        // The URL is passed in the extra named "网址", and onCreate must load it.
        Intent intent = new Intent().putExtra("网址", "https://www.dute.org/chepai");
        BrowserActivity a = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = a.root;
        assertEquals("https://www.dute.org/chepai", shadowOf(web).getLastLoadedUrl());

        // The client returns true for the link and loads it in the same WebView itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.dute.org/chepai/2"));
        assertEquals("https://www.dute.org/chepai/2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rubbishShowsCategoryAndDescription() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            RubbishActivity a = Robolectric.buildActivity(RubbishActivity.class).setup().get();
            a.fab.performClick();
            assertEquals("请输入垃圾名称", String.valueOf(a.textInputLayout.getError()));

            a.textInputEditText.setText("电池");
            a.fab.performClick();
            await(() -> a.cardview1.getVisibility() == View.VISIBLE);
            assertEquals("有害垃圾", a.textview1.getText().toString());
            // The description and the tip are separated by a blank line.
            assertEquals("对人体健康或自然环境造成直接或潜在危害的废弃物\n\n投放时请轻放，注意密封", a.textview2.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void boundScreensOpenWithTitleAndBack() {
        // Each row pairs an activity class with the toolbar title it must show.
        Object[][] screens = {{IdiomActivity.class, "成语查询"}, {RandomArticleActivity.class, "随机文章"},
                {RelativeActivity.class, "亲戚称呼计算"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<Activity>) s[0]).setup().get();
            Toolbar toolbar = a.findViewById(com.tools.box.ViewIds.toolbar);
            assertEquals(s[1], toolbar.getTitle().toString());
            // Clicks each ImageButton in the toolbar, which includes the back button. After that
            // the activity must be finishing.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
            }
            assertTrue(a.isFinishing());
        }
    }
}
