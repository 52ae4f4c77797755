/*
 * Receives CameraX's result for a photo saved to photoFile and compresses it. It logs the file
 * size before and after compression, then hands the compressed path and the given activity to
 * NewMtCameraMaginActivity.recognizePhoto. On failure it only logs the error, so no recognition
 * starts.
 */
package com.ralrobex.scanlibrary.camera

import android.annotation.SuppressLint
import android.util.Log
import com.ralrobex.scanlibrary.camera.util.FileBytesReader
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

class PhotoCaptureCallback(
    private val photoFile: File,
    private val activity: NewMtCameraMaginActivity
) : ImageCapture.OnImageSavedCallback {

    /**
     * Recognition runs on the compressed file path returned by compressImage, not on photoFile
     * itself.
     */
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val before = FileBytesReader.getFileSize(photoFile.absolutePath)
        val compressImage = FileBytesReader.compressImage(photoFile.absolutePath)
        // The sizes are only logged; they do not change which file is recognized.
        val after = FileBytesReader.getFileSize(compressImage)
        Log.d("HttpManager", "压缩前${before}压缩后$after")
        NewMtCameraMaginActivity.recognizePhoto(
            activity, compressImage
        );
    }

    @SuppressLint("LongLogTag")
    override fun onError(exc: ImageCaptureException) {
        Log.e("NewMtCameraMaginActivity", "Photo capture failed: ${exc.message}", exc)

    }
}
