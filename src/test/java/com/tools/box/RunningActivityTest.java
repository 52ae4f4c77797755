package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.box.step.service.StepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests the step-counting screen, which opens with a consent dialog. Agreeing starts and binds
 * StepService, runs two Lottie animations and shows each step the service counts; cancelling
 * finishes with no service started. The service is a real instance built by Robolectric, and its
 * binder is handed to bindService through the shadow application, so step events sent to the
 * shadow SensorManager reach the screen through it.
 */
@RunWith(RobolectricTestRunner.class)
public class RunningActivityTest {

    /**
     * Builds the screen and checks its title and the consent dialog shown on start, which each
     * test then answers.
     */
    private ActivityController<RunningActivity> openWithTips() {
        ActivityController<RunningActivity> screen = Robolectric.buildActivity(RunningActivity.class).setup();
        assertEquals("记步", ((TextView) screen.get().findViewById(R.id.title_tv)).getText().toString());
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertEquals("是否允许开始记步？", ((TextView) tips.findViewById(R.id.protocol_content)).getText().toString());
        return screen;
    }

    @Test
    public void confirmStartsStepServiceAndShowsEachReportedStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The detector is added before the service is built, so the service has a step sensor to
        // listen to.
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(detector);
        StepService service = Robolectric.buildService(StepService.class).create().get();
        // Any bindService call for StepService receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, StepService.class), service.onBind(null));

        ActivityController<RunningActivity> screen = openWithTips();
        RunningActivity activity = screen.get();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        // Delivers the queued service start and connection to the screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertEquals("开始记步", ShadowToast.getTextOfLatestToast());
        LottieAnimationView run = activity.findViewById(R.id.run_anim_view);
        LottieAnimationView bottom = activity.findViewById(R.id.run_anim_bottom_view);
        // Lottie loads its compositions off the main thread, so this polls up to 250 × 20 ms,
        // about 5 s, until both are set.
        for (int i = 0; i < 250 && (run.getComposition() == null || bottom.getComposition() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric keeps activity windows GONE: tell the views their window shows, as the system does
        run.onVisibilityAggregated(true);
        bottom.onVisibilityAggregated(true);
        assertTrue(run.isAnimating());
        assertTrue(bottom.isAnimating());
        // Moves the main looper clock 500 ms so both animations advance past progress 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(run.getProgress() > 0f && bottom.getProgress() > 0f);

        TextView steps = activity.findViewById(R.id.step_run_num);
        // Three detector events with distinct timestamps 0, 1 and 2 must count as three steps.
        for (int i = 0; i < 3; i++) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(detector, new float[]{1f}).setTimestamp(i).build());
        }
        assertEquals("运动步数: 3", steps.getText().toString());

        // leaving the screen lets go of the service: it counts on, and the closed screen is not told
        screen.destroy();
        // Destroying the screen unbinds its connection.
        assertEquals(0, shadowOf(app).getBoundServiceConnections().size());
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(detector, new float[]{1f}).setTimestamp(3).build());
        assertEquals("运动步数: 3", steps.getText().toString());
    }

    @Test
    public void cancelClosesTheScreen() {
        // Cancelling the dialog finishes the screen without starting StepService.
        RunningActivity activity = openWithTips().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
