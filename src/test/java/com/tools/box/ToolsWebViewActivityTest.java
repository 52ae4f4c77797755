package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Checks the web page screen: it shows the webTitle extra, loads the webUrl extra with JavaScript
 * and DOM storage on, finishes on back, and loads nothing when no URL is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsWebViewActivityTest {

    /**
     * Builds the activity through its whole start-up with the given intent.
     */
    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(ToolsWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTitleLoadsUrlWithScriptsOnAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsWebViewActivity.class)
                .putExtra("webTitle", "帮助").putExtra("webUrl", "https://docs.example/help.html");
        Activity page = open(intent);
        WebView web = page.findViewById(R.id.webview_content);
        assertEquals("帮助", ((TextView) page.findViewById(R.id.webview_title)).getText().toString());
        assertEquals("https://docs.example/help.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDomStorageEnabled());
        // The back icon finishes the activity.
        page.findViewById(R.id.web_back_iv).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutUrlNothingIsLoaded() {
        Activity page = open(new Intent(RuntimeEnvironment.getApplication(), ToolsWebViewActivity.class)
                .putExtra("webTitle", "帮助"));
        // Without webUrl nothing is loaded and the title stays empty, even though webTitle is
        // given.
        assertNull(shadowOf((WebView) page.findViewById(R.id.webview_content)).getLastLoadedUrl());
        assertEquals("", ((TextView) page.findViewById(R.id.webview_title)).getText().toString());
    }
}
