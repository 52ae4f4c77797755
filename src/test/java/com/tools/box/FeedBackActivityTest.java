package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Fills the feedback form and submits it, checking that the form view is hidden and the thanks
 * view shown in its place, then that the back button finishes the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void submitSwapsTheFormForTheThanksAndBackCloses() {
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        View form = feedback.findViewById(R.id.feed_back_layout_1);
        View thanks = feedback.findViewById(R.id.feed_back_layout_2);
        // The thanks view starts hidden, so the swap checked below comes from the submit click.
        assertEquals(View.GONE, thanks.getVisibility());

        ((EditText) feedback.findViewById(R.id.input_feed_back)).setText("计算器希望支持括号");
        feedback.findViewById(R.id.commit_feed).performClick();
        assertEquals(View.GONE, form.getVisibility());
        assertEquals(View.VISIBLE, thanks.getVisibility());

        feedback.findViewById(R.id.leftBack).performClick();
        assertTrue(feedback.isFinishing());
    }
}
