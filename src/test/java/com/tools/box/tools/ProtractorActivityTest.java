/*
 * A Robolectric test that the protractor screen runs the camera preview on its surface once the
 * surface exists. It also checks that the toggle hides the surface and releases the camera, and
 * that a second toggle shows it and previews again. The camera is read from CameraController's
 * singleton through its private camera field.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.tools.box.R;
import com.tools.box.camera.CameraController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProtractorActivityTest {
    private static Camera camera() {
        // Reads the private field by reflection. It is null while the camera is released.
        return ReflectionHelpers.getField(CameraController.getInstance(), "camera");
    }

    @Test
    public void previewRunsBehindTheProtractorAndTheToggleReleasesTheCamera() {
        ProtractorActivity a = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        SurfaceView surface = a.findViewById(R.id.surface);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric creates no real surface, so every registered callback is told by hand that
        // the surface exists.
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(holder);
        }
        Camera first = camera();
        ShadowCamera shadow = shadowOf(first);
        assertTrue(shadow.isPreviewing());
        assertSame(holder, shadow.getPreviewDisplay());
        // The preview must target this holder and be rotated by 90 degrees.
        assertEquals(90, shadow.getDisplayOrientation());

        View toggle = a.findViewById(R.id.camera_swicth);
        // The first click hides the surface and releases the camera, leaving the controller's
        // field null.
        toggle.performClick();
        assertEquals(View.INVISIBLE, surface.getVisibility());
        assertTrue(shadow.isReleased());
        assertNull(camera());

        // The second click shows the surface again and must start a preview on the camera now
        // held.
        toggle.performClick();
        assertEquals(View.VISIBLE, surface.getVisibility());
        assertTrue(shadowOf(camera()).isPreviewing());
    }
}
