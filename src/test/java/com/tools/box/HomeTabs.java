package com.tools.box;

import com.tools.box.fragment.SettingsFragment;
import com.tools.box.fragment.ToolsFragment;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** Opens the wooden-fish home afresh: its tab fragments are app-wide singletons, kept from test to test. */
public final class HomeTabs {
    private HomeTabs() {
    }

    public static MuYuActivity open() {
        try {
            for (Class<?> c : new Class<?>[] {MuyuFragment.class, ToolsFragment.class, SettingsFragment.Factory.class}) {
                Field instance = c.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(MuYuActivity.class).setup().get();
    }
}
