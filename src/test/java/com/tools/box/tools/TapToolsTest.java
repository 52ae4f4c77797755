/*
 * Robolectric tests for screens driven by taps: a fixed colour sequence, random screen colours, a
 * counter and an MD5 hasher. Each test clicks views, then reads background colours or shown text,
 * and for closing actions checks isFinishing.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.tools.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TapToolsTest {
    private static int colour(View v) {
        // Throws ClassCastException if the background is not a plain ColorDrawable.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void screenColourTestStepsThroughItsColoursThenCloses() {
        ScreenActivity a = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        View screen = a.findViewById(R.id.linear1);
        // The colour is checked before each click. The activity must still be open through all
        // four colours and finish on the fourth click.
        int[] expected = {0xFFFF0000, 0xFF00FF01, 0xFF0000FE, 0xFFFFFFFF};
        for (int c : expected) {
            assertEquals(c, colour(screen));
            assertFalse(a.isFinishing());
            screen.performClick();
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void screenTestPaintsOneOfItsColoursOnEachTap() {
        ScreenTestActivity a = Robolectric.buildActivity(ScreenTestActivity.class).setup().get();
        TextView text = a.findViewById(R.id.text);
        List<Integer> colours = Arrays.asList(0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFF00FF00);
        Set<Integer> seen = new HashSet<>();
        // Thirty taps must each paint one of the four colours on the decor view. More than one
        // distinct colour must appear over them, so the colour does change.
        for (int i = 0; i < 30; i++) {
            text.performClick();
            int c = colour(a.getWindow().getDecorView());
            assertTrue(Integer.toHexString(c), colours.contains(c));
            seen.add(c);
        }
        assertEquals("", text.getText().toString());
        assertTrue(seen.size() > 1);
    }

    @Test
    public void counterCountsUpAndDownAndResets() {
        JiShuQiActivity a = Robolectric.buildActivity(JiShuQiActivity.class).setup().get();
        TextView count = a.findViewById(R.id.textview);
        // Three adds give 3 and a remove gives 2. Reset gives 0, and a remove after that gives -1,
        // so the count goes below zero.
        for (int i = 0; i < 3; i++) a.findViewById(R.id.add).performClick();
        assertEquals("3", count.getText().toString());
        a.findViewById(R.id.remove).performClick();
        assertEquals("2", count.getText().toString());
        a.findViewById(R.id.resetTv).performClick();
        assertEquals("0", count.getText().toString());
        a.findViewById(R.id.remove).performClick();
        assertEquals("-1", count.getText().toString());
        a.findViewById(R.id.backIv).performClick();
        assertTrue(a.isFinishing());
    }

    private static String md5Of(MD5Activity a, String input) {
        ((TextView) a.findViewById(R.id.edit)).setText(input);
        a.findViewById(R.id.btn).performClick();
        return ((TextView) a.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void md5OfTheTypedTextAndClear() {
        MD5Activity a = Robolectric.buildActivity(MD5Activity.class).setup().get();
        // The result is a 32-digit lowercase hex digest. clear empties both the input and the
        // result.
        assertEquals("5d41402abc4b2a76b9719d911017c592", md5Of(a, "hello"));
        a.findViewById(R.id.clear).performClick();
        assertEquals("", ((TextView) a.findViewById(R.id.edit)).getText().toString());
        assertEquals("", ((TextView) a.findViewById(R.id.result)).getText().toString());
    }

    @Test
    public void md5HashesUtf8AndLeavesEmptyTextEmpty() {
        MD5Activity a = Robolectric.buildActivity(MD5Activity.class).setup().get();
        // The digest is taken over the input's UTF-8 bytes. Empty input yields an empty result,
        // not the digest of zero bytes.
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", md5Of(a, "中文"));
        assertEquals("", md5Of(a, ""));
    }
}
