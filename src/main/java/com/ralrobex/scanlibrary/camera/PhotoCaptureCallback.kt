package com.ralrobex.scanlibrary.camera

import android.annotation.SuppressLint
import android.util.Log
import com.ralrobex.scanlibrary.camera.util.FileBytesReader
import e.c.a.j2
import e.c.a.n2
import java.io.File

class PhotoCaptureCallback(
    private val photoFile: File,
    private val activity: NewMtCameraMaginActivity
) : j2.p {

    /**
     * Recognition runs on the compressed file path returned by compressQuality, not on photoFile
     * itself.
     */
    override fun a(output: j2.r) {
        val before = FileBytesReader.getFileSize(photoFile.getAbsolutePath())
        val compressImage = FileBytesReader.compressQuality(photoFile.getAbsolutePath())
        val after = FileBytesReader.getFileSize(compressImage)
        Log.d("HttpManager", "压缩前${before}压缩后$after")
        NewMtCameraMaginActivity.recognizeFromText(
            activity, compressImage
        );
    }

    @SuppressLint("LongLogTag")
    override fun b(exc: n2) {
        Log.e("NewMtCameraMaginActivity", "Photo capture failed: ${exc.message}", exc)

    }
}
