/*
 * Launches one launcher activity under Robolectric with the StandInServer running and prints the
 * visible text of its window and of any showing dialog. It then follows one step further: if the
 * latest dialog holds a view reading 同意, that view is clicked, the main looper's clock runs four
 * seconds, and the next activity the first one started, if any, is built and printed too. print
 * walks the views through dump, while findText and find locate the button by exact text. The
 * server is stopped in a finally block, so a failing launch still shuts it down.
 */
package com.tools.box.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tools.box.MuYuActivity;
import com.tools.box.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInServer;

/**
 * The start command (README): the host's part only. Starts the stand-in server, launches a
 * launcher activity (WelcomeActivity, or MuYuActivity with -Dstart=MuYuActivity) and prints what
 * the screen shows, dialogs included; on a first start it taps 同意 and lets the clock run.
 * Not part of the test suite: surefire runs it only when named, -Dtest=StartRunner.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {
    @Test
    public void start() throws Exception {
        // Started before the try, so the finally block only stops a server that did start; if
        // start throws, there is nothing to stop.
        StandInServer server = StandInServer.start();
        try {
            // Any other value of the start property, or none, falls back to WelcomeActivity; the
            // match is on the exact simple name, so "muyuactivity" would not select MuYuActivity.
            boolean muyu = "MuYuActivity".equals(System.getProperty("start"));
            ActivityController<? extends Activity> launched = muyu
                    ? Robolectric.buildActivity(MuYuActivity.class) : Robolectric.buildActivity(WelcomeActivity.class);
            // setup() drives the activity through create, start, resume and visible, so its layout
            // and any dialog shown during those steps exist before printing.
            Activity activity = launched.setup().get();
            print(activity);
            // findText returns null when there is no dialog; a matching view is clicked whether or
            // not its dialog is still showing.
            View agree = findText(ShadowDialog.getLatestDialog(), "同意");
            if (agree != null) {
                agree.performClick();
                System.out.println("-- tapped 同意");
            }
            // Advances the paused main looper's clock, running tasks posted with delays of up to
            // four seconds; anything scheduled later does not run here, and an activity it would
            // start is not followed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // Takes the first activity start the launched activity requested; only this one
            // further screen is followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // The class is loaded from the component's class name and built with the same
                // intent, so its extras reach the new activity; asSubclass throws
                // ClassCastException if the named class is not an Activity.
                print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Prints the latest dialog only while it is showing, so dialogs that were dismissed earlier
     * are skipped.
     */
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        dump(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            dump(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * Depth-first walk in which an invisible or gone view prunes its whole subtree; every line
     * gets the same indent because the argument is passed down unchanged.
     */
    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels print no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static View findText(Dialog dialog, String text) {
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Returns the first TextView, in depth-first order, whose text equals the given text exactly,
     * or null; Button subclasses TextView, so buttons match too. Unlike dump, this search also
     * enters hidden views.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
