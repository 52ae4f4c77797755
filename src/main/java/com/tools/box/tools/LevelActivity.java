/*
 * Shows a spirit level driven by the accelerometer and the magnetometer. The sensors are
 * registered in onResume and unregistered in onPause and onStop. Each sensor event replaces the
 * latest reading for its sensor, then recomputes the device orientation from both readings. Roll
 * and pitch go to the custom level view and, in whole degrees, to two text labels.
 */
package com.tools.box.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tools.box.ColorRes;
import com.tools.box.custom.LevelView;
import com.tools.box.ViewIds;
import com.tools.box.LayoutIds;
import com.tools.box.StringRes;

import com.gyf.immersionbar.ImmersionBar;

public class LevelActivity extends androidx.appcompat.app.AppCompatActivity implements SensorEventListener {
    Toolbar toolbar;
    private LevelView levelView;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    /**
     * These hold the latest copy of each sensor's reading and stay all zero until their sensor
     * first reports.
     */
    private float[] accelerometerValues = new float[3];
    private float[] magnetometerValues = new float[3];
    /**
     * The row-major 3x3 rotation matrix filled by getRotationMatrix, and the azimuth, pitch and
     * roll (in radians) that getOrientation reads from it.
     */
    private float[] rotationMatrix = new float[9];
    private float[] orientationAngles = new float[3];
    private TextView horizontalText;
    private TextView verticalText;

    /**
     * The angles arrive in radians, and the int cast truncates toward zero after conversion. For
     * example, 0.5236 rad is 30.0002 degrees and shows 30°, while -0.01 rad is -0.57 degrees and
     * shows 0°.
     */
    private void updateLevel(float angle, float angleY, float angleZ) {
        levelView.setAngle(angle, angleY);

        int horizontalAngle = (int) Math.toDegrees(angle);
        int verticalAngle = (int) Math.toDegrees(angleY);
        horizontalText.setText(String.valueOf(horizontalAngle) + "°");
        verticalText.setText(String.valueOf(verticalAngle) + "°");
    }

    @Override
    public void onAccuracyChanged(Sensor s, int accuracy) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_level);
        toolbar = findViewById(ViewIds.toolbar);
        ImmersionBar styler = ImmersionBar.with(this);
        styler.fitsSystemWindows(true);
        styler.statusBarColor(ColorRes.appbarColor);
        styler.navigationBarColor(ColorRes.backgroundColor);
        styler.autoDarkModeEnable(true);
        styler.init();
        toolbar.setTitle(getString(StringRes.水平仪));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        levelView = findViewById(ViewIds.levelView);

        horizontalText = findViewById(ViewIds.tvv_horz);
        verticalText = findViewById(ViewIds.tvv_vertical);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The sensors are looked up again on every resume and registered at the normal rate,
        // pairing with the unregister calls in onPause and onStop.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);


        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The reading is cloned because the framework may reuse the event's values array
                // for later events.
                accelerometerValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magnetometerValues = event.values.clone();
                break;
        }

        // The inclination matrix is not needed, so null is passed in its place.
        SensorManager.getRotationMatrix(
                rotationMatrix,
                null,
                accelerometerValues,
                magnetometerValues);

        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        float azimuth = orientationAngles[0];
        float pitch = orientationAngles[1];
        float roll = orientationAngles[2];

        // Roll is negated before it reaches the view, so the view's horizontal angle has the
        // opposite sign to the device's roll.
        updateLevel(-roll, pitch, azimuth);
    }

    @Override
    protected void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }
}
