package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.tools.box.utils.DialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import standin.StandInServer;

/**
 * Drives the body-weight calculator screen by filling its rows through their list dialogs, tapping
 * 计算, and checking either the result dialog's message or the latest toast. Each test gets a fresh
 * local server from StandInServer in open(), which stop() shuts down. The calculate() helper waits
 * on the shared DialogUtils.dialog until loading ends.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {
    private StandInServer server;
    private CalculatorActivity activity;

    @Before
    public void open() throws Exception {
        server = StandInServer.start();
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Clicks a row, which opens a list dialog, then picks the item at index option in the newest
     * AlertDialog. The index is the list position, not the value shown.
     */
    private void pick(int row, int option) {
        activity.findViewById(row).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    }

    /** Taps 计算 and waits until the loading dialog is gone; the message of the dialog then shown. */
    private String calculate() throws InterruptedException {
        activity.findViewById(R.id.calculator_bt).performClick();
        // Polls at most 250 times at 20 ms, about 5 s, idling the main looper each turn so work
        // posted to it by the request is run. The assert after the loop fails if loading never
        // ended.
        for (int i = 0; i < 250 && DialogUtils.dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(DialogUtils.dialog.isShowing());
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // The result is null when no alert dialog exists or the latest one has been dismissed, as
        // in the cases that end in a toast.
        return shown != null && shown.isShowing() ? String.valueOf(shadowOf(shown).getMessage()) : null;
    }

    @Test
    public void pickedManGetsHisStandardWeightFromTheService() throws Exception {
        pick(R.id.user_gender_layout, 0);
        // Height options start at 80 and weight options at 30, so index 90 shows 170 and index 35
        // shows 65, as the assert below checks.
        pick(R.id.user_height_layout, 170 - 80);
        pick(R.id.user_width_layout, 65 - 30);
        assertEquals("男 170 65", ((TextView) activity.findViewById(R.id.user_gender_text)).getText() + " "
                + ((TextView) activity.findViewById(R.id.user_height_text)).getText() + " "
                + ((TextView) activity.findViewById(R.id.user_width_text)).getText());
        // The expected BMI is 65 / 1.7² ≈ 22.49, shown as 22.5. The normal range is 63.0 × 0.9 to
        // 63.0 × 1.1.
        assertEquals("标准体重：63.0kg\n正常体重：56.7~69.3kg\nBMI：22.5\n体型：正常", calculate());
    }

    @Test
    public void womanIsAskedForByHerStandard() throws Exception {
        pick(R.id.user_gender_layout, 1);
        pick(R.id.user_height_layout, 160 - 80);
        pick(R.id.user_width_layout, 70 - 30);
        // Here 70 / 1.6² ≈ 27.34 gives BMI 27.3, and 48.6~59.4 is 54.0 ± 10%.
        assertEquals("标准体重：54.0kg\n正常体重：48.6~59.4kg\nBMI：27.3\n体型：偏胖", calculate());
    }

    @Test
    public void missingHeightOrWeightIsAskedForInstead() throws Exception {
        // No height is picked yet, so the height toast comes first; once a height is set, the
        // weight is asked for next.
        calculate();
        assertEquals("请选择您的身高", ShadowToast.getTextOfLatestToast());
        pick(R.id.user_height_layout, 0);
        calculate();
        assertEquals("请选择您的体重", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAnswerFromTheServiceEndsInAToast() throws Exception {
        // Binds a free loopback port and closes it when the try block ends, so the host set here
        // refuses connections.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("remote.host", "http://127.0.0.1:" + closed.getLocalPort());
        }
        // Indexes 90 and 35 are height 170 and weight 65, so the input is complete and the request
        // is really sent.
        pick(R.id.user_height_layout, 90);
        pick(R.id.user_width_layout, 35);
        calculate();
        assertEquals("计算失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
