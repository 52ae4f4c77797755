package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.tools.box.utils.CameraPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/**
 * Checks the magnifier screen against Robolectric's camera shadows. With a camera the screen
 * previews, zooms from the seek bar and frees the camera on destroy; a camera that throws on open
 * leaves the frame empty; with no camera feature it shows a toast and finishes. cameraFeature must
 * run before the activity is built, since the third test sees the toast right after setup.
 */
@RunWith(RobolectricTestRunner.class)
public class MagnifyingActivityTest {
    private static void cameraFeature(boolean present) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, present);
    }

    @Test
    public void previewWithZoomSeekBar() {
        cameraFeature(true);
        Camera.Parameters params = Camera.open().getParameters(); // camera 0's parameters, kept by the shadow
        // Gives the shadow camera a zoom ceiling of 10, against which seek bar progress 50 is
        // expected to give zoom 5.
        params.set("max-zoom", "10");
        ActivityController<MagnifyingActivity> screen = Robolectric.buildActivity(MagnifyingActivity.class).setup();
        MagnifyingActivity a = screen.get();

        FrameLayout frame = a.findViewById(R.id.camera_layout);
        CameraPreview preview = (CameraPreview) frame.getChildAt(0);
        SurfaceHolder holder = preview.getHolder();
        // Robolectric makes no real surface, so each callback registered on the preview's fake
        // holder is told by hand that the surface exists, which starts the preview.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(holder);
        }
        ShadowCamera camera = shadowOf(preview.getCamera());
        assertTrue(camera.isPreviewing());
        // The preview is expected to be rotated 90 degrees.
        assertEquals(90, camera.getDisplayOrientation());

        ((SeekBar) a.findViewById(R.id.seek_bar)).setProgress(50);
        assertEquals(5, preview.getCamera().getParameters().getZoom());
        // A seek bar change is also expected to ask the camera to autofocus.
        assertTrue(camera.hasRequestedAutoFocus());

        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceDestroyed(holder);
        }
        assertFalse("the preview stops with its surface", camera.isPreviewing());
        // Destroying through the controller runs the activity's teardown, which must release the
        // camera.
        screen.destroy();
        assertTrue("leaving the screen frees the camera", camera.isReleased());
    }

    /** The device's camera, taken by another app: it will not open. */
    @Implements(Camera.class)
    public static class BusyCamera {
        /**
         * Replaces the static Camera.open so that every call throws.
         */
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aCameraThatWillNotOpenLeavesAnEmptyScreen() {
        cameraFeature(true);
        MagnifyingActivity a = Robolectric.buildActivity(MagnifyingActivity.class).setup().get();
        assertEquals(0, ((FrameLayout) a.findViewById(R.id.camera_layout)).getChildCount());
        ((SeekBar) a.findViewById(R.id.seek_bar)).setProgress(50);
        // With no camera, moving the seek bar above must neither throw nor close the screen.
        assertFalse(a.isFinishing());
    }

    @Test
    public void withoutCameraSaysSoAndCloses() {
        cameraFeature(false);
        MagnifyingActivity a = Robolectric.buildActivity(MagnifyingActivity.class).setup().get();
        assertEquals("暂未监测到手机相机", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
