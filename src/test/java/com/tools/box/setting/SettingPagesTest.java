/*
 * Checks two settings pages under Robolectric. The privacy link in ToolsSettingActivity must open
 * PolicyToolsActivity with an intent that makes its WebView load AppConfig.getPrivacyUrl(), and
 * AboutToolActivity must show its title, the app name and a version line. Both pages finish when
 * their back icon is clicked.
 */
package com.tools.box.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tools.box.AppConfig;
import com.tools.box.R;
import com.tools.box.ToolsSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void policyPageShowsTitleAndLoadsTheUrlItWasOpenedWith() {
        Activity settings = Robolectric.buildActivity(ToolsSettingActivity.class).setup().get();
        settings.findViewById(R.id.provcyTv).performClick();
        // This intent is passed straight into the policy page, so the test covers whatever extras
        // the settings page puts into it.
        Intent opened = shadowOf(settings).getNextStartedActivity();

        Activity policy = Robolectric.buildActivity(PolicyToolsActivity.class, opened).setup().get();
        assertEquals("隐私政策", text(policy, R.id.title_tv));
        assertEquals(AppConfig.getPrivacyUrl(), shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        policy.findViewById(R.id.backIv).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void aboutShowsNameAndInstalledVersion() {
        Activity about = Robolectric.buildActivity(AboutToolActivity.class).setup().get();
        assertEquals("关于", text(about, R.id.title_tv));
        assertEquals(about.getString(R.string.app_name), text(about, R.id.nameTv));
        // Expects versionName 1.0.0 shown as "v" plus the version plus " 版本".
        assertEquals("v1.0.0 版本", text(about, R.id.versionTv));
        about.findViewById(R.id.backIv).performClick();
        assertTrue(about.isFinishing());
    }
}
