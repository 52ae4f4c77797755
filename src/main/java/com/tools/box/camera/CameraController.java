/*
 * Keeps one process-wide controller that opens the default camera on first use, turns its preview
 * to suit the orientation and shows it on a surface. initialize must run before getInstance
 * returns anything but null. openCamera can be called again with a new surface and reuses the open
 * camera; closeCamera releases it, so the next openCamera opens it afresh.
 */
package com.tools.box.camera;

import android.app.Application;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/** The app's one back camera (legacy Camera API), previewed on a given surface. */
public final class CameraController {
    private static CameraController instance;
    private final Application application;
    private Camera camera;

    private CameraController(Application application) {
        this.application = application;
    }

    public static void initialize(Application application) {
        // Later calls keep the first application and controller.
        if (instance == null) instance = new CameraController(application);
    }

    public static CameraController getInstance() {
        return instance;
    }

    /** Opens the camera if needed and starts its preview on holder. */
    public void openCamera(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            boolean portrait = application.getResources().getConfiguration().orientation
                    != Configuration.ORIENTATION_LANDSCAPE;
            // The orientation is read only when the camera is opened, so after a rotation the old
            // angle stays until closeCamera and a new openCamera.
            camera.setDisplayOrientation(portrait ? 90 : 0);
        }
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    public void stopPreview() {
        if (camera != null) camera.stopPreview();
    }

    public void closeCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
