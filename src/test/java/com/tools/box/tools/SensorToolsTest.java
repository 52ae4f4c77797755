/*
 * Robolectric tests for the compass, level and light meter, driven by fake sensor events, and for
 * the drawn ruler. Each sensor is registered with the shadow SensorManager before the activity is
 * built, so the activity can find it during setup. send then pushes values only to listeners of
 * that sensor. LEGACY graphics mode makes shadow canvases record drawn circles and texts, so their
 * positions can be checked.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.tools.box.R;
import com.tools.box.custom.LevelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the canvas records what the views draw
public class SensorToolsTest {
    /**
     * JUnit makes a new instance per test, so each test starts from the shadow manager's current
     * state.
     */
    private final ShadowSensorManager sensors = shadowOf((SensorManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));

    private Sensor sensor(int type) {
        // Must run before buildActivity, or the activity would not find the sensor when it
        // registers.
        Sensor s = ShadowSensor.newInstance(type);
        sensors.addSensor(s);
        return s;
    }

    private void send(Sensor s, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, values).build(), s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void compassTurnsToTheHeadingAndNamesTheDirection() {
        Sensor orientation = sensor(Sensor.TYPE_ORIENTATION);
        CompassActivity a = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // A heading of 100 turns the compass view to -100 degrees and names the direction 东.
        send(orientation, 100f, 0f, 0f);
        assertEquals(-100f, a.findViewById(R.id.compass).getRotation(), 0f);
        assertEquals("东", text(a, R.id.direction));
    }

    @Test
    public void compassLetsGoOfItsSensorsWhenClosed() {
        sensor(Sensor.TYPE_ORIENTATION);
        sensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        Robolectric.buildActivity(CompassActivity.class).setup().pause().stop().destroy();
        // After the full pause, stop and destroy sequence, no listener may stay registered on
        // either sensor.
        assertEquals(0, sensors.getListeners().size());
    }

    @Test
    public void directionNamesChangeAtTheSectorEdges() {
        Sensor orientation = sensor(Sensor.TYPE_ORIENTATION);
        CompassActivity a = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Each heading pairs with the name at the same index. 22.4 is still 北 and 22.5 becomes 东北;
        // 337.4 is still 西北 and 337.5 returns to 北, so the sectors change at the .5 edges.
        float[] headings = {0f, 22.4f, 22.5f, 67.4f, 67.5f, 157.5f, 202.5f, 292.4f, 337.4f, 337.5f, 359.9f};
        String[] names = {"北", "北", "东北", "东北", "东", "南", "西南", "西", "西北", "北", "北"};
        for (int i = 0; i < headings.length; i++) {
            send(orientation, headings[i], 0f, 0f);
            assertEquals("heading " + headings[i], names[i], text(a, R.id.direction));
        }
    }

    @Test
    public void levelShowsBothAnglesAndMovesTheBubbleToTheRaisedSide() {
        Sensor accel = sensor(Sensor.TYPE_ACCELEROMETER), magnet = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        LevelActivity a = Robolectric.buildActivity(LevelActivity.class).setup().get();
        // right side raised 30.4°, top edge lowered 20.3°
        double roll = Math.toRadians(30.4), pitch = Math.toRadians(20.3), g = 9.81;
        // The gravity vector for these angles is about x = 9.81 x 0.938 x 0.506 = 4.66, y = -9.81
        // x 0.347 = -3.40 and z = 9.81 x 0.938 x 0.863 = 7.94. A magnetic reading follows, and
        // both angles then show as whole degrees.
        send(accel, (float) (g * Math.cos(pitch) * Math.sin(roll)), (float) (-g * Math.sin(pitch)),
                (float) (g * Math.cos(pitch) * Math.cos(roll)));
        send(magnet, 0f, 22f, -40f);
        assertEquals("30°", text(a, R.id.tvv_horz));
        assertEquals("20°", text(a, R.id.tvv_vertical));

        LevelView level = a.findViewById(R.id.levelView);
        // Laid out at 200 x 200, the centre is 100. Circle 1 is the bubble, offset by 75 x
        // sin(angle): x = 100 + 75 x 0.506 = 138.0 and y = 100 + 75 x 0.347 = 126.0, within 0.5.
        level.layout(0, 0, 200, 200);
        Canvas canvas = new Canvas();
        level.draw(canvas);
        ShadowCanvas.CirclePaintHistoryEvent bubble = shadowOf(canvas).getDrawnCircle(1);
        assertEquals(100 + 75 * Math.sin(roll), bubble.centerX, 0.5);
        assertEquals(100 + 75 * Math.sin(pitch), bubble.centerY, 0.5);
    }

    @Test
    public void lightMeterShowsTheLux() {
        Sensor light = sensor(Sensor.TYPE_LIGHT);
        LightActivity a = Robolectric.buildActivity(LightActivity.class).setup().get();
        // The lux value is shown with its one decimal after the label.
        send(light, 123.5f);
        assertEquals("当前光线强度：123.5", text(a, R.id.lightTv));
    }

    @Test
    public void rulerIsDrawnInCentimetres() {
        RulerActivity a = Robolectric.buildActivity(RulerActivity.class).setup().get();
        View ruler = a.findViewById(R.id.rulerView);
        // The labels step by one centimetre of ydpi / 2.54 px, starting at "0". If ydpi were 160,
        // a centimetre would be about 62.99 px, and 470 px would hold labels 0 to 7, that is 8
        // texts.
        ruler.layout(0, 0, 300, 470);
        Canvas canvas = new Canvas();
        ruler.draw(canvas);
        ShadowCanvas c = shadowOf(canvas);
        assertEquals("0", c.getDrawnTextEvent(0).text);
        assertEquals("2", c.getDrawnTextEvent(2).text);
        float cm = a.getResources().getDisplayMetrics().ydpi / 2.54f;
        assertEquals(2 * cm, c.getDrawnTextEvent(2).y - c.getDrawnTextEvent(0).y, 0.01);
        assertEquals((int) (470 / cm) + 1, c.getTextHistoryCount());
    }
}
