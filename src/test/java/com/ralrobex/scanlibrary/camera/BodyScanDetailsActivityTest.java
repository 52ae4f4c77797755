/*
 * Robolectric tests for the body-scan details screen, which is opened through its companion start
 * with a list of DiscernInfoBean entries and a photo path. open starts the screen from a throwaway
 * host activity and rebuilds it from the intent that host fired. The tests then read the result
 * text view to see which entries are listed, and what shows when none has a root.
 */
package com.ralrobex.scanlibrary.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralrobex.scanlibrary.ViewIds;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BodyScanDetailsActivityTest {
    private static DiscernInfoBean entry(String root, String keyword) {
        DiscernInfoBean bean = new DiscernInfoBean();
        bean.root = root;
        bean.keyword = keyword;
        return bean;
    }

    /**
     * start finishes the host it is called from, which the first assertion checks. The screen is
     * then built from the intent the host fired, as the system would build it.
     */
    private static BodyScanDetailsActivity open(DiscernInfoBean... entries) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BodyScanDetailsActivity.Companion.start(host, new ArrayList<>(java.util.Arrays.asList(entries)), "/photo.jpg");
        assertTrue(host.isFinishing());
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(BodyScanDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsLabelAndObjectPerEntryWithARoot() {
        // The entry with a null root is left out. Each of the other two gives a label line and an
        // object line, followed by a blank line.
        BodyScanDetailsActivity activity = open(entry("商品-其他", "红色物品"), entry(null, "绿叶"), entry("植物-叶子", "绿叶"));
        assertEquals("识别标签：商品-其他\n识别物体：红色物品\n\n识别标签：植物-叶子\n识别物体：绿叶\n\n",
                ((TextView) activity.findViewById(ViewIds.body_scan_text)).getText().toString());
        // The back button closes the screen.
        activity.findViewById(ViewIds.body_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noRootShowsThePlaceholder() {
        // An empty root counts as none, so only the placeholder text shows.
        BodyScanDetailsActivity activity = open(entry("", "天空"));
        assertEquals("暂无识别到相关标签与物体信息",
                ((TextView) activity.findViewById(ViewIds.body_scan_text)).getText().toString());
    }
}
