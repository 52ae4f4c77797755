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

    public static final Camera access$getCamera$p(MagnifyingActivity magnifyingActivity) {
        return magnifyingActivity.camera;
    }

    public static final int access$getMaxZoom$p(MagnifyingActivity magnifyingActivity) {
        return magnifyingActivity.maxZoom;
    }

    public static final int access$getZoomStep$p(MagnifyingActivity magnifyingActivity) {
        return magnifyingActivity.zoomStep;
    }

    private final boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.camera");
    }

    private final void setupCamera() {
        CameraPreview cameraPreview;
        if (!hasCamera(this)) {
            Toast.makeText(this, "暂未监测到手机相机", 0).show();
            finish();
            return;
        }
        this.camera = openCamera();
        Camera camera2 = this.camera;
        Camera.Parameters parameters = null;
        if (camera2 == null) {
            cameraPreview = null;
        } else {
            cameraPreview = new CameraPreview(this, camera2);
        }
        ActivityMagnifyingBinding activityMagnifyingBinding = this.binding;
        if (activityMagnifyingBinding != null) {
            if (cameraPreview != null) {
                activityMagnifyingBinding.frameLayout.addView(cameraPreview);
            }
            Camera camera3 = this.camera;
            if (!(camera3 == null)) {
                parameters = camera3.getParameters();
            }
            int maxZoom2 = parameters == null ? 0 : parameters.getMaxZoom();
            this.maxZoom = maxZoom2;
            if (maxZoom2 > 0) {
                // Seek bar runs 0..100, so each zoom level spans this many steps
                this.zoomStep = 100 / maxZoom2;
            }
            Camera.Parameters cameraParameters = parameters;
            activityMagnifyingBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (MagnifyingActivity.access$getZoomStep$p(MagnifyingActivity.this) > 0
                            && progress / MagnifyingActivity.access$getZoomStep$p(MagnifyingActivity.this)
                            < MagnifyingActivity.access$getMaxZoom$p(MagnifyingActivity.this)) {
                        cameraParameters.setZoom(progress / MagnifyingActivity.access$getZoomStep$p(MagnifyingActivity.this));
                    }
                    Camera camera4 = MagnifyingActivity.access$getCamera$p(MagnifyingActivity.this);
                    if (camera4 != null) {
                        camera4.setParameters(cameraParameters);
                    }
                    Camera camera5 = MagnifyingActivity.access$getCamera$p(MagnifyingActivity.this);
                    if (camera5 != null) {
                        camera5.autoFocus(null);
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
        ActivityMagnifyingBinding activityMagnifyingBinding = this.binding;
        setContentView(activityMagnifyingBinding == null ? null : activityMagnifyingBinding.getRoot());
        setupCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.camera != null) {
            this.camera.release();
        }
    }
}
