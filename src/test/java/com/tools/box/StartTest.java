package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.tools.box.fragment.NewToolsFragment;
import com.tools.box.setting.PolicyToolsActivity;
import com.tools.box.tools.BrowserActivity;
import com.tools.box.tools.CompassActivity;
import com.tools.box.tools.JsonActivity;
import com.tools.box.tools.PictureColorActivity;
import com.tools.box.tools.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Covers the welcome flow and the main tools screen. On first start WelcomeActivity shows a
 * non-cancelable consent dialog; only after agreeing does it open ToolsMainActivity, within the 3
 * s that wait3s advances, and later starts skip the dialog. Other tests check the manifest target,
 * that disagreeing finishes the welcome screen, and that each main-screen button and banner page
 * starts its tool with the expected viewFromType extra.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void freshMainScreen() {
        // the main screen's fragment is a singleton: a fresh one for each test's activity
        ReflectionHelpers.setStaticField(NewToolsFragment.class, "instance", null);
    }

    /**
     * Advances the main looper clock by 3 s, running every task posted with a delay up to then.
     */
    private static void wait3s() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void firstStartAsksConsentThenOpensTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("v1.0.0 版本", ((TextView) welcome.findViewById(ViewIds.versionTv)).getText().toString());
        DialogFragment dialog = (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("dialog");
        // Not cancelable, so the dialog cannot be dismissed without a choice.
        assertFalse(dialog.isCancelable());
        View root = dialog.requireView();
        assertEquals("欢迎使用睿知工具!", ((TextView) root.findViewById(ViewIds.welcomTv)).getText().toString());
        assertTrue(((TextView) root.findViewById(ViewIds.contentTv)).getText().toString().contains("《隐私政策》"));
        TextView content = root.findViewById(ViewIds.contentTv);
        // links[1] is the span that opens the privacy policy page, as the intent checked below
        // shows.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[1].onClick(content);
        Intent policy = shadowOf(welcome).getNextStartedActivity();
        assertEquals(PolicyToolsActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("隐私政策", policy.getStringExtra(PolicyToolsActivity.Companion.getTitleKey()));
        assertEquals(AppConfig.getPrivacyUrl(), policy.getStringExtra(PolicyToolsActivity.Companion.getUrlKey()));
        wait3s();
        assertNull("nothing moves before consent", shadowOf(welcome).getNextStartedActivity());

        // Agreeing starts the delayed move; after another 3 s the main screen is started and the
        // welcome screen finishes.
        root.findViewById(ViewIds.agreen).performClick();
        wait3s();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ToolsMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Builds the main screen from the very intent the welcome screen sent.
        ActivityController<ToolsMainActivity> shown = Robolectric.buildActivity(ToolsMainActivity.class, next).setup();
        ToolsMainActivity main = shown.get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(ViewIds.container) instanceof NewToolsFragment);
        assertNotNull(main.findViewById(ViewIds.banner_guide_content));
        // recreate() destroys and rebuilds the activity as on a configuration change. The rebuilt
        // fragment manager must hold one NewToolsFragment, not a restored one plus a new one.
        assertEquals("one tool list after a rotation", 1, shown.recreate().get().getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof NewToolsFragment).count());

        // Consent from the first run is kept, so this screen moves on by itself after the 3 s
        // wait.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull("a later start skips the dialog", again.getSupportFragmentManager().findFragmentByTag("dialog"));
        wait3s();
        assertEquals(ToolsMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The target whose storage, step-sensor and cleartext rules the code follows. */
    @Test
    public void manifestTargetsTheRulesTheCodeFollows() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        assertEquals(28, info.targetSdkVersion);
        assertTrue((info.flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0);
    }

    @Test
    public void disagreeClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("dialog");
        // Disagreeing finishes the welcome screen instead of opening anything.
        dialog.requireView().findViewById(ViewIds.not_agreen).performClick();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void mainScreenButtonsOpenTheirTools() {
        ToolsMainActivity main = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        // Each row is a view id, the activity its click must start, and the expected viewFromType
        // extra, or null where the extra is not checked. The three top items share one activity
        // and differ only in that extra.
        Object[][] cases = {
            {ViewIds.search, SearchActivity.class, null},
            {ViewIds.home_setting, ToolsSettingActivity.class, null},
            {ViewIds.setting_iv, ToolsSettingActivity.class, null},
            {ViewIds.top_item_1, NewCameraMagnifygActivity.class, 4},
            {ViewIds.top_item_2, NewCameraMagnifygActivity.class, 1},
            {ViewIds.top_item_3, NewCameraMagnifygActivity.class, 2},
            {ViewIds.run_layout, RunningActivity.class, null},
            {ViewIds.pic_item_3, PictureColorActivity.class, null},
            {ViewIds.search_item_2, BrowserActivity.class, null},
            {ViewIds.shiyong_item_1, CompassActivity.class, null},
            {ViewIds.shiyong_item_3, JsonActivity.class, null},
        };
        for (Object[] c : cases) {
            main.findViewById((Integer) c[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own start.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), started.getComponent().getClassName());
            if (c[2] != null) {
                // 0 is returned when the extra is absent, which fails every check here since no
                // expected type is 0.
                assertEquals(c[2], started.getIntExtra("viewFromType", 0));
            }
        }
        BGABanner banner = main.findViewById(ViewIds.banner_guide_content);
        int[] pageTypes = {5, 1};  // 文字识别, 植物识别
        for (int page = 0; page < pageTypes.length; page++) {
            banner.setCurrentItem(page);  // the delegate is told the page shown
            // Clicking page 0 must give type 5, and page 1 type 1.
            banner.getItemView(page).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(NewCameraMagnifygActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(pageTypes[page], started.getIntExtra("viewFromType", 0));
        }
    }
}
