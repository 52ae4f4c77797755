/*
 * Full-screen compass. onResume registers a listener on the orientation sensor, and each reading
 * rotates CompassView and sets a Chinese direction label chosen from eight sectors; onPause
 * removes that listener. A second listener, on the game rotation vector, is registered in onCreate
 * and removed in onDestroy. It turns each rotation vector into remapped orientation angles in
 * degrees.
 */
package com.tools.box.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;
import com.tools.box.custom.CompassView;

public class CompassActivity extends AppCompatActivity {

    private float azimuth;
    private TextView directionText;
    private CompassView compassView;
    private String currentDirection = "UNKNOWN";
    private SensorEventListener rotationListener;

    private SensorManager activeSensorManager;
    private SensorManager sensorManager;

    /**
     * The eight compass points in clockwise order from north, one for each 45-degree sector.
     */
    private final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final SensorEventListener compassListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            float angle = sensorEvent.values[0];
            compassView.setDirectionAngle(angle);
            // Adding 22.5 centres each sector on its direction, and % 360 wraps the top end back
            // to north. For example, 100° gives 122 % 360 / 45 = 2, which is 东; 350° gives 372 %
            // 360 = 12, which gives index 0, 北.
            currentDirection = DIRECTIONS[(((int) (angle + 22.5f)) % 360) / 45];
            directionText.setText(currentDirection);
            azimuth = angle;
        }
    };


    /**
     * Kept separate from sensorManager. onPause unregisters through activeSensorManager, which
     * onResume always sets before any pause.
     */
    private void registerCompassSensor() {
        activeSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (activeSensorManager != null) {
            activeSensorManager.registerListener(compassListener,
                    activeSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_compass);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        mImmersionBar.init();
        compassView = findViewById(ViewIds.compass);
        directionText = findViewById(ViewIds.direction);
        // Makes the compass a square whose side equals the screen width in pixels.
        compassView.setLayoutParams(new LinearLayout.LayoutParams( getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels));
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        rotationListener = new SensorEventListener() {
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            // Builds a rotation matrix from the vector, remaps the axes with X and Z, then
            // extracts azimuth, pitch and roll in radians and converts each to degrees.
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {
                float[] rotationMatrix = new float[16];
                SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values);
                float[] xy_axis = new float[16];
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, xy_axis);
                float[] result = new float[3];
                SensorManager.getOrientation(xy_axis, result);
                for (int i = 0; i < 3; i++) {
                    result[i] = (float) Math.toDegrees(result[i]);
                }
            }
        };
        // Lives from creation to destruction, unlike the compass listener, which follows the
        // resume/pause cycle.
        sensorManager.registerListener(rotationListener, sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        activeSensorManager.unregisterListener(compassListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerCompassSensor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sensorManager.unregisterListener(rotationListener);
    }

}
