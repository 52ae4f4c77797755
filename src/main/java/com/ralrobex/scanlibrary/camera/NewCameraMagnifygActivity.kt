package com.ralrobex.scanlibrary.camera

import android.app.Activity
import android.content.Intent
import androidx.camera.core.ImageCapture
import java.io.File

/**
 * The recognition camera: the photo-effect camera's screen, whose captures PhotoCaptureCallback
 * compresses and hands to recognition by type: 5 reads the text, any other names similar items
 * (1 plant, 2 fruit and vegetables, 3 dish, 4 animal, …).
 */
class NewCameraMagnifygActivity : NewMtCameraMaginActivity() {
    override val effects = false

    override fun captureCallback(file: File): ImageCapture.OnImageSavedCallback = PhotoCaptureCallback(file, this)

    companion object {
        @JvmStatic
        fun start(activity: Activity, type: Int) {
            activity.startActivity(Intent(activity, NewCameraMagnifygActivity::class.java).putExtra("viewFromType", type))
        }
    }
}
