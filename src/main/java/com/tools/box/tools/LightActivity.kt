/*
 * Shows the ambient light level read from the device's default light sensor. onCreate inflates the
 * view binding, wires the back button to finish, and registers this activity as a listener at
 * normal delay. onSensorChanged then writes the first reading into a text view, and onDestroy
 * unregisters the listener. The binding field is assigned only in onCreate, so getBinding must not
 * be read before it runs.
 */
package com.tools.box.tools

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import com.tools.box.binding.ActivityLightBinding
import com.tools.box.base.BaseActivity

class LightActivity : BaseActivity(), SensorEventListener {

    private var sensorManager: SensorManager? = null

    private var binding: ActivityLightBinding? = null
    val getBinding: ActivityLightBinding
        get() = binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLightBinding.inflate(layoutInflater)
        setContentView(getBinding.root)

        getBinding.titleBar.backButton.setOnClickListener { onNavClick(it) }
        getBinding.titleBar.titleText.text = "光线检测"

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager?.let { it.registerListener(this, it.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL) }
    }

    override fun onDestroy() {
        super.onDestroy()
        sensorManager?.unregisterListener(this)
    }

    private fun onNavClick(view: View) = finish()

    override fun onSensorChanged(event: SensorEvent?) {
        val values = event?.values
        // For a light sensor, the first element of values is the illuminance in lux.
        val lux = values!![0]
        getBinding.lightTv.text = "当前光线强度：$lux"
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
