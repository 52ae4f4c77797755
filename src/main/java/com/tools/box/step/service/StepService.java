/*
 * Counts steps for as long as the service lives. onCreate registers for the step-detector sensor,
 * each event adds its value to a running total and passes the total to the one registered
 * callback, and onDestroy unregisters. Clients reach the service object through StepBinder after
 * binding.
 */
package com.tools.box.step.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import com.tools.box.callback.StepCallback;

/** Counts the steps the step-detector sensor reports and tells the registered callback. */
public class StepService extends Service implements SensorEventListener {
    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private StepCallback callback;
    /**
     * Starts at 0 in each new service instance and is not stored anywhere, so the count starts
     * over whenever the service is created again.
     */
    private int stepCount;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Only one callback is kept: a new registration replaces the old one, and null stops the
     * reports while counting goes on.
     */
    public void registerCallback(StepCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        stepCount += (int) event.values[0];
        // The total grows even with no callback, so a callback registered later sees the full
        // total at the next step.
        if (callback != null) {
            callback.onStepCountChanged(stepCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
