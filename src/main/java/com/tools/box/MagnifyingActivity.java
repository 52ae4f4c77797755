/*
 * Uses the device camera as a magnifier. On create it checks for a camera, opens the default one,
 * places a CameraPreview inside frameLayout and maps the seek bar's progress to the camera's zoom
 * level. With no camera feature the screen closes with a toast; if opening fails, the camera stays
 * null and no preview is added. The opened camera is kept in a field so onDestroy can release it.
 */
package com.tools.box;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.binding.ActivityMagnifyingBinding;
import com.tools.box.utils.CameraPreview;

public final class MagnifyingActivity extends AppCompatActivity {
    private ActivityMagnifyingBinding binding;
    private Camera camera;
    private int maxZoom;
    private int zoomStep;

    private final boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.camera");
    }

    private final void setupCamera() {
        CameraPreview cameraPreview;
        if (!hasCamera(this)) {
            Toast.makeText(this, "暂未监测到手机相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        this.camera = openCamera();
        Camera.Parameters parameters = null;
        if (this.camera == null) {
            cameraPreview = null;
        } else {
            cameraPreview = new CameraPreview(this, this.camera);
        }
        ActivityMagnifyingBinding activityMagnifyingBinding = this.binding;
        if (activityMagnifyingBinding != null) {
            if (cameraPreview != null) {
                activityMagnifyingBinding.frameLayout.addView(cameraPreview);
            }
            if (this.camera != null) {
                parameters = this.camera.getParameters();
            }
            int maxZoom2 = parameters == null ? 0 : parameters.getMaxZoom();
            this.maxZoom = maxZoom2;
            // For example, maxZoom 30 gives a zoomStep of 3. A maxZoom of 0 leaves zoomStep at 0,
            // as does any maxZoom above 100 through integer division, and the listener then never
            // changes the zoom.
            if (maxZoom2 > 0) {
                // Seek bar runs 0..100, so each zoom level spans this many steps
                this.zoomStep = 100 / maxZoom2;
            }
            Camera.Parameters cameraParameters = parameters;
            activityMagnifyingBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // With zoomStep 3 and maxZoom 30, progress 87 sets zoom 29, while progress 90
                    // to 100 gives 30 or more and leaves the zoom unchanged. The parameters are
                    // still reapplied and focusing is started.
                    if (zoomStep > 0 && progress / zoomStep < maxZoom) {
                        cameraParameters.setZoom(progress / zoomStep);
                    }
                    if (camera != null) {
                        camera.setParameters(cameraParameters);
                        camera.autoFocus(null);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {}

                @Override
                public void onStopTrackingTouch(SeekBar bar) {}
            });
        }
    }

    public final Camera openCamera() {
        Camera camera2;
        try {
            camera2 = Camera.open();
        } catch (Exception unused) {
            camera2 = null;
        }
        return camera2;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityMagnifyingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.camera != null) {
            // Releasing the camera lets other apps open it again.
            this.camera.release();
        }
    }
}
