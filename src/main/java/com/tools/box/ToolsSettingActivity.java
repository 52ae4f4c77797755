/*
 * Shows the settings screen by placing a SettingsFragment in the setting_layout container.
 */
package com.tools.box;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.tools.box.fragment.SettingsFragment;

public final class ToolsSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_tools_setting);
        // Only on a fresh start: on recreation the FragmentManager restores the existing fragment,
        // and adding another would duplicate it.
        if (savedInstanceState == null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(ViewIds.setting_layout, SettingsFragment.FACTORY.newInstance());
            beginTransaction.commit();
        }
    }
}
