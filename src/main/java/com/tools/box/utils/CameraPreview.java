/*
 * Shows a Camera preview in a SurfaceView and drives it from the surface callbacks registered in
 * the constructor. surfaceCreated sets auto focus and an orientation that matches the device
 * configuration, then attaches the surface and starts the preview. surfaceChanged stops and
 * restarts the preview on the held surface, and surfaceDestroyed stops it. A touch-down starts an
 * auto-focus pass. The camera comes from the caller, and this class never releases it.
 */
package com.tools.box.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final String tag;
    private final Camera camera;
    private final SurfaceHolder surfaceHolder;

    public CameraPreview(Context context, Camera camera) {
        super(context);

        this.camera = camera;
        tag = "CameraPreviewUtils===";
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder = holder;

    }

    public final Camera getCamera() {
        return this.camera;

    }

    public final String getTAG() {
        return this.tag;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean b = false;
        if (event != null) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                b = true;
            }
            if (b) {
                camera.autoFocus(null);
            }
        }
        return true;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera previewCamera = this.camera;
        try {
            Camera.Parameters parameters = getCamera().getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            int angle;
            // Any orientation other than landscape, including undefined, is treated as portrait:
            // the preview is rotated 90 degrees and captured pictures are tagged with rotation 90.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                parameters.set("orientation", "portrait");
                getCamera().setDisplayOrientation(90);
                angle = 90;
            } else {
                parameters.set("orientation", "landscape");
                getCamera().setDisplayOrientation(0);
                angle = 0;
            }
            parameters.setRotation(angle);
            getCamera().setParameters(parameters);
            previewCamera.setPreviewDisplay(holder);
            previewCamera.startPreview();

        } catch (IOException e) {
            Log.d(getTAG(), "Error setting camera preview: " + e.getMessage());
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // There is nothing to restart while the surface does not exist yet.
        if (surfaceHolder.getSurface() == null) {
            return;
        }

        
            try {
                // The preview may not be running yet, so a failure to stop it is ignored before
                // restarting on the current surface.
                camera.stopPreview();

            } catch (Exception e) {

            }
            Camera previewCamera = this.camera;
            try {

                previewCamera.setPreviewDisplay(surfaceHolder);
                previewCamera.startPreview();
            } catch (Exception e2) {
                String tag = getTAG();
                Log.d(tag, "Error starting camera preview: " + e2.getMessage());

            }
        
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            camera.stopPreview();
        } catch (Exception e) {
        }
    }
}
