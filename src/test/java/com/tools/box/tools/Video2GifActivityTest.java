/*
 * Builds the video-to-GIF screen through its whole lifecycle under Robolectric and checks the
 * toolbar title, the first button's label and that the card starts hidden, taking no space.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Video2GifActivityTest {
    @Test
    public void opensWithItsBoundViews() {
        Video2GifActivity activity = Robolectric.buildActivity(Video2GifActivity.class).setup().get();
        assertEquals("视频转GIF", activity.getSupportActionBar().getTitle().toString());
        assertEquals("选择视频", activity.button1.getText().toString());
        assertEquals(View.GONE, activity.card.getVisibility());
    }
}
