package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.box.fragment.SettingsFragment;
import com.tools.box.fragment.ToolsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests the wooden-fish home screen: tab switching between three singleton fragments, the merit
 * counter with its sound and animations, and the sound and text chooser whose choice outlives the
 * activity. Each test opens the home through HomeTabs.open, which clears the fragment singletons
 * first. MediaPlayer creation is observed through the Robolectric shadows collected in players, so
 * the newest player tells which sound was played last.
 */
@RunWith(RobolectricTestRunner.class)
public class MuYuActivityTest {
    /**
     * Holds the shadows of every MediaPlayer made during the test, oldest first.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void knowTheSounds() {
        // Every source is reported as 300 ms long with no preparation delay, so any sound resource
        // can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * selected is 1-based: for 2, only the second icon may be selected. Every fragment the manager
     * holds must be visible exactly when it is the one shown.
     */
    private void assertTab(MuYuActivity home, int selected, Fragment shown) {
        int[] icons = {R.id.main_select_img_1, R.id.main_select_img_2, R.id.main_select_img_3};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(i + 1 == selected, home.findViewById(icons[i]).isSelected());
        }
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            assertEquals(f == shown, f.isVisible());
        }
    }

    private ShadowMediaPlayer lastPlayer() {
        // Throws if no player has been created yet.
        return players.get(players.size() - 1);
    }

    @Test
    public void eachTabShowsItsOwnFragmentTheSameOneEachTime() {
        MuYuActivity home = HomeTabs.open();
        assertTab(home, 1, MuyuFragment.Companion.getInstance());
        home.findViewById(R.id.main_select_tab_2).performClick();
        assertTab(home, 2, ToolsFragment.Companion.get());
        home.findViewById(R.id.main_select_tab_3).performClick();
        assertTab(home, 3, SettingsFragment.FACTORY.getInstance());
        home.findViewById(R.id.main_select_tab_1).performClick();
        assertTab(home, 1, MuyuFragment.Companion.getInstance());
        // Three fragments after four switches means each tab's fragment was added once and then
        // reused.
        assertEquals(3, home.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void tappingTheFishAddsMeritWithSoundAndAnimation() {
        MuYuActivity home = HomeTabs.open();
        View fish = home.findViewById(R.id.iv_muyu);
        fish.performClick();
        fish.performClick();
        TextView merit = home.findViewById(R.id.tv_account);
        // Two taps give a count of 2.
        assertEquals("功德数  2", merit.getText().toString());
        assertEquals(MuyuIds.muyu1, lastPlayer().getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
        TextView shown = home.findViewById(R.id.tv_show);
        assertEquals("咚", shown.getText().toString());
        assertNotNull(shown.getAnimation());
        assertNotNull(fish.getAnimation());

        home.findViewById(R.id.tv_clear).performClick();
        assertEquals("功德数  0", merit.getText().toString());
        home.findViewById(R.id.tv_setting).performClick();
        assertEquals(ToolsSettingActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenSoundAndTextArePreviewedShownAndKeptForNextTime() {
        MuYuActivity home = HomeTabs.open();
        home.findViewById(R.id.tv_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs the queued layout so the dialog's RecyclerView has view holders to find.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sounds = dialog.findViewById(R.id.rv_list);
        // Position 4 is the fifth sound, muyu5.
        sounds.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(MuyuIds.muyu5, lastPlayer().getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
        assertEquals("the player of the sound before is released",
                ShadowMediaPlayer.State.END, players.get(players.size() - 2).getState());

        ((EditText) dialog.findViewById(R.id.et_txt)).setText("功德+1");
        dialog.findViewById(R.id.tv_save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("功德+1", ((TextView) home.findViewById(R.id.tv_show)).getText().toString());

        // A fresh home with cleared singletons still uses the saved text and sound, so the choice
        // is stored outside those objects.
        MuYuActivity again = HomeTabs.open();
        again.findViewById(R.id.iv_muyu).performClick();
        assertEquals("功德+1", ((TextView) again.findViewById(R.id.tv_show)).getText().toString());
        assertEquals(MuyuIds.muyu5, lastPlayer().getSourceResId());
        assertSame(ShadowMediaPlayer.State.STARTED, lastPlayer().getState());
    }
}
