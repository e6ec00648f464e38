/*
 * Shows UWCameraFragment in a plain activity without the camera permission and checks that only
 * the request button is shown. It then passes a granted CAMERA result straight to
 * onRequestPermissionsResult and checks that the fragment switches to CAMERA capture mode. In that
 * mode the preview and snap button show and the request button hides. The context provider, theme
 * manager and preferences holder statics are set before the fragment is created.
 */
package com.syvinor.fragments.worldwide.camera;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;
import com.syvinor.uwcore.providers.UWContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferencesEditorHolder;

@RunWith(RobolectricTestRunner.class)
public class UWCameraFragmentTest {
    @Test
    public void withoutThePermissionItIsAskedForAndGrantingItStartsTheCamera() {
        Context context = RuntimeEnvironment.getApplication();
        UWContextProvider.context = context;
        UWThemeManager.instance = new UWThemeManager(context, new UWTheme());
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(context.getSharedPreferences("UWAppPrefs", 0));

        // Robolectric grants no runtime permissions unless told to, so the fragment opens in its
        // no-permission state.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWCameraFragment fragment = (UWCameraFragment) UWCameraFragment.newInstance(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(View.VISIBLE, fragment.mRequestCameraButton.getVisibility());
        assertEquals(View.GONE, fragment.mCameraView.getVisibility());
        assertEquals(View.GONE, fragment.mSnapPhotoButton.getVisibility());

        // The callback is called directly with request code 455 and a single granted result, so no
        // system dialog is involved.
        fragment.onRequestPermissionsResult(455, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        // Capture mode and all three views change within this one call, with no looper idling in
        // between.
        assertEquals(UWCameraFragment.CaptureMode.CAMERA, fragment.captureMode);
        assertEquals(View.VISIBLE, fragment.mCameraView.getVisibility());
        assertEquals(View.GONE, fragment.mRequestCameraButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.mSnapPhotoButton.getVisibility());
    }
}
