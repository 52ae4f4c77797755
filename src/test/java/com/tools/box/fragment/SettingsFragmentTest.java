package com.tools.box.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tools.box.AppConfig;
import com.tools.box.FeedBackActivity;
import com.tools.box.R;
import com.tools.box.ToolsSettingActivity;
import com.tools.box.setting.AboutToolActivity;
import com.tools.box.setting.PolicyToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tests the settings host activity. Each item starts its screen, and the two policy items pass a
 * title and a URL from AppConfig to PolicyToolsActivity. Back finishes the host, and a recreated
 * host keeps one fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Clicks the view and pops the intent of the next started activity, which is null if the click
     * started none.
     */
    private static Intent click(Activity host, int id) {
        host.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void eachItemOpensItsScreenAndBackClosesTheHost() {
        Activity host = Robolectric.buildActivity(ToolsSettingActivity.class).setup().get();
        assertEquals("设置", ((TextView) host.findViewById(R.id.title_tv)).getText().toString());

        // The user agreement and privacy items both open PolicyToolsActivity and differ only in
        // the title and URL extras.
        Intent agreement = click(host, R.id.userTv);
        assertEquals(PolicyToolsActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra(PolicyToolsActivity.Companion.getTitleKey()));
        assertEquals(AppConfig.getUserAgreementUrl(), agreement.getStringExtra(PolicyToolsActivity.Companion.getUrlKey()));

        Intent privacy = click(host, R.id.provcyTv);
        assertEquals(PolicyToolsActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra(PolicyToolsActivity.Companion.getTitleKey()));
        assertEquals(AppConfig.getPrivacyUrl(), privacy.getStringExtra(PolicyToolsActivity.Companion.getUrlKey()));

        assertEquals(AboutToolActivity.class.getName(), click(host, R.id.aboutTv).getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), click(host, R.id.feedback_tv).getComponent().getClassName());

        // Back finishes the host itself.
        host.findViewById(R.id.backIv).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void aRotatedSettingsScreenKeepsOneSettingsList() {
        // setup() then recreate() rebuilds the activity as on rotation; a restored fragment plus a
        // newly added one would make two.
        ToolsSettingActivity host = Robolectric.buildActivity(ToolsSettingActivity.class).setup().recreate().get();
        assertEquals(1, host.getSupportFragmentManager().getFragments().size());
    }
}
