/*
 * Checks under Robolectric how the tool lists turn a name into a launched screen: SearchActivity's
 * full list and its text filter, ToolsActivity's list built from intent extras, and ToolLauncher's
 * per-tool methods called directly. list() measures and lays out the RecyclerView at a fixed
 * 1080×1920, so view holders exist before items are clicked. Each click is verified through the
 * next activity start the shadow recorded, or through the vibrator's state where no screen opens.
 */
package com.tools.box.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.box.ToolsActivity;
import com.tools.box.ViewIds;
import com.tools.box.tools.CompassActivity;
import com.tools.box.tools.PictureColorActivity;
import com.tools.box.tools.PictureCompressActivity;
import com.tools.box.tools.QRCodeActivity;
import com.tools.box.tools.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ToolLauncherTest {
    /**
     * Without measure and layout a RecyclerView creates no children, and
     * findViewHolderForAdapterPosition would return null.
     */
    private static RecyclerView list(android.app.Activity activity) {
        RecyclerView rv = activity.findViewById(ViewIds.rv);
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void searchFiltersTheToolsAndOpensOne() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView rv = list(search);
        // Nine is the unfiltered count; typing 图片 leaves three entries.
        assertEquals(9, rv.getAdapter().getItemCount());
        ((EditText) search.findViewById(ViewIds.edittext1)).setText("图片");
        // The text change is handled through the main looper, so the looper is idled before the
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rv.getAdapter().getItemCount());
        // Laid out again because holders bound before filtering still show the old rows.
        rv = list(search);
        // Clicks go by position in the filtered list: position 2 must open PictureCompressActivity
        // and position 1 PictureColorActivity.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds.button1).performClick();
        assertEquals(PictureCompressActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.button1).performClick();
        assertEquals(PictureColorActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolListShowsItsToolsAndOpensOne() {
        // 功能 holds a comma-separated list of names; two names give two rows in the given order, so
        // row 0 is the 二维码生成 entry that opens QRCodeActivity.
        Intent intent = new Intent().putExtra("标题", "常用").putExtra("功能", "二维码生成,指南针");
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, intent).setup().get();
        RecyclerView rv = list(tools);
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.button1).performClick();
        assertEquals(QRCodeActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMethodActsOnItsOwnNameOnly() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Each method is handed another tool's name first (水平仪, then 指南针 for the vibrator), and
        // neither call may start an activity.
        ToolLauncher.tryLaunchCompass(activity, "水平仪");
        ToolLauncher.tryLaunchVibrator(activity, "指南针");
        assertNull(shadowOf(activity).getNextStartedActivity());
        ToolLauncher.tryLaunchCompass(activity, "指南针");
        assertEquals(CompassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ToolLauncher.tryLaunchVibrator(activity, "振动器");
        // The vibrator tool opens no screen, so the shadow Vibrator's state is checked instead of
        // the started activities.
        assertTrue(((ShadowVibrator) shadowOf(activity.getSystemService(android.os.Vibrator.class))).isVibrating());
        ToolLauncher.tryLaunchSystemUiTuner(activity, "系统界面调节工具");
        // Only the package is checked, so any activity inside com.android.systemui passes.
        assertEquals("com.android.systemui", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
