/*
 * Shows a full-screen screen whose toggle switches a live camera preview on and off behind the
 * content, through the shared CameraController singleton. Turning the toggle on shows the
 * SurfaceView and opens the camera into its holder, either at once if the surface already exists
 * or later from surfaceCreated. Turning it off hides the view and stops and closes the camera. The
 * surfaceAvailable flag links the lifecycle methods to the SurfaceHolder callbacks. onResume
 * reattaches the preview and onPause releases it.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tools.box.LayoutIds;
import com.tools.box.ViewIds;
import com.tools.box.camera.CameraController;

import java.io.IOException;

public class ProtractorActivity extends Activity implements SurfaceHolder.Callback, CompoundButton.OnCheckedChangeListener {
    SurfaceView surfaceView;
    private boolean surfaceAvailable;
    private ToggleButton cameraSwitch;

    /**
     * Opens the camera into the given holder. IOException and RuntimeException are caught here, so
     * a camera that cannot be opened leaves the screen without a preview instead of ending the
     * activity.
     */
    private void attachSurface(SurfaceHolder holder) {
        try {
            CameraController.getInstance().openCamera(holder);
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /**
     * The view is looked up on every call, so surfaceView stays null until this has run once. With
     * no surface yet, the activity registers itself as the holder callback, and surfaceCreated
     * does the opening later.
     */
    private void setupSurface() {
        surfaceView = findViewById(ViewIds.surface);
        SurfaceHolder holder = surfaceView.getHolder();
        if (surfaceAvailable) {
            attachSurface(holder);
        } else {
            // wait for the surface to be created before opening the camera
            holder.addCallback(this);
            // Push-buffer surfaces were needed for camera preview on older Android versions; newer
            // versions set this type themselves.
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    /**
     * The preview is stopped before the camera is closed.
     */
    private void releaseCamera() {
        CameraController.getInstance().stopPreview();
        CameraController.getInstance().closeCamera();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The null check covers a toggle turned on before any setupSurface call has found the
            // view.
            if (surfaceView != null) surfaceView.setVisibility(View.VISIBLE);
            setupSurface();
        } else {
            if (surfaceView != null) surfaceView.setVisibility(View.INVISIBLE);
            releaseCamera();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_protractor);
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBarHelper.fullScreen(true);
        statusBarHelper.init();
        // Must run before any CameraController.getInstance() call. onCreate precedes onResume and
        // any toggle event, so every later call finds it initialized.
        CameraController.initialize(getApplication());
        // Starting false makes the first setupSurface wait for surfaceCreated instead of opening
        // the camera on a surface that does not exist yet.
        surfaceAvailable = false;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        cameraSwitch = findViewById(ViewIds.camera_swicth);
        cameraSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // Only the preview is stopped here, because onPause, which runs before destruction, has
        // already closed the camera.
        CameraController.getInstance().stopPreview();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the activity leaves the foreground, whatever the toggle
        // state.
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches the preview on every resume, whether or not the toggle is checked.
        setupSurface();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag guard stops a repeated surfaceCreated from opening the camera a second time.
        if (!surfaceAvailable) {
            surfaceAvailable = true;
            attachSurface(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next setupSurface wait for a fresh surface instead of using
        // one that is gone.
        surfaceAvailable = false;
    }
}
