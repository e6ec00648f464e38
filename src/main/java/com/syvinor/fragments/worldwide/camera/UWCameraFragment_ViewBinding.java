/*
 * Binds the camera screen's views from the inflated layout into UWCameraFragment fields and wires
 * six click handlers. Each clicked view is kept so unbind can detach its listener. Four of the
 * handlers forward straight to fragment methods, while the snap and flash handlers drive the
 * CameraView directly. The snap handler switches between showing a taken photo and the live
 * camera, and starts a capture whose result reaches target.onPhotoTaken. The constructor needs the
 * already inflated view, and unbind may run only once; after it the fragment's view fields are
 * null.
 */
package com.syvinor.fragments.worldwide.camera;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.wonderkiln.camerakit.CameraView;

import d.l.a.b_2;
import d.l.a.f_2;
import d.l.a.g_2;
import d.l.a.j_2;
import d.l.a.n;
import d.l.a.p;
import d.l.a.t;

/**
 * Implements ButterKnife's Unbinder, so the fragment can release everything bound here with one
 * unbind call.
 */
public class UWCameraFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * released, and unbind uses that to reject a second call.
     */
    public UWCameraFragment target;

    /**
     * Each of these fields keeps the exact view that was given a listener, so unbind can clear
     * that listener after the fragment's own fields are nulled.
     */
    public View cameraFlipButtonView;

    public View requestCameraButtonView;

    public View cameraFlashButtonView;

    public View fromLibraryButtonView;

    public View snapPhotoButtonView;

    public View shareButtonView;

    public UWCameraFragment_ViewBinding(final UWCameraFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent from the
        // layout or the view has another type, so a layout change fails here at bind time.
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
        target.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraView.class);
        View view;
        // Share, request-camera, snap, flip, flash and library buttons all follow the same steps:
        // find the view, cast it into the fragment field, keep it for unbind, then attach a
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.camera_share_button, "field 'mShareButton' and method 'onShareClick'");
        target.mShareButton = Utils.castView(view, R.id.camera_share_button, "field 'mShareButton'", UWButton.class);
        shareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // castParam only checks the clicked view's type here; its result is unused because
                // onShareClick takes no argument.
                Utils.castParam(clickedView, "doClick", 0, "onShareClick", 0, UWButton.class);
                target.onShareClick();
            }
        });
        target.mFrameView = Utils.findRequiredViewAsType(source, R.id.camera_frame_view, "field 'mFrameView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.camera_enable_button, "field 'mRequestCameraButton' and method 'onRequestCameraClick'");
        target.mRequestCameraButton = Utils.castView(view, R.id.camera_enable_button, "field 'mRequestCameraButton'", Button.class);
        requestCameraButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                Utils.castParam(clickedView, "doClick", 0, "onRequestCameraClick", 0, UWButton.class);
                target.onRequestCameraClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_take_button, "field 'mSnapPhotoButton' and method 'onCameraSnapClick'");
        target.mSnapPhotoButton = Utils.castView(view, R.id.camera_take_button, "field 'mSnapPhotoButton'", UWImageButton.class);
        snapPhotoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The button is kept because its selected state decides whether this tap returns
                // to the live camera or takes a photo.
                UWImageButton button = Utils.castParam(clickedView, "doClick", 0, "onCameraSnapClick", 0, UWImageButton.class);
                // mCameraView is null after unbind, so a late click does nothing.
                if (target.mCameraView != null) {
                    // Coming from library mode, the preview's image is cleared before the mode
                    // switches.
                    if (target.captureMode == UWCameraFragment.CaptureMode.LIBRARY) {
                        target.mPreviewView.setImageDrawable(null);
                    }
                    // The mode becomes CAMERA in both branches below.
                    target.captureMode = UWCameraFragment.CaptureMode.CAMERA;
                    if (button.isSelected()) {
                        // A photo is shown: go back to the live camera
                        button.setSelected(false);
                        button.setImageResource(R.drawable.ic_button_camera_take_91dp);
                        target.mShareButton.setVisibility(View.GONE);
                        target.mPreviewView.setVisibility(View.GONE);
                        target.mCameraView.c();
                    } else {
                        CameraView cameraView = target.mCameraView;
                        // The lambda hands each captured image to target.onPhotoTaken together
                        // with this button.
                        n<p> callback = image -> target.onPhotoTaken(button, image);
                        j_2 cameraImpl = cameraView.u;
                        // The callback is wrapped together with the camera view before it is
                        // passed to either capture path below.
                        t captureCallback = new t(cameraView, callback);
                        b_2 camera = (b_2) cameraImpl;
                        // Method 0 takes a full picture, method 1 grabs the next preview frame
                        switch (camera.s) {
                            case 0:
                                // The check of l and its setting to true happen under the same
                                // lock x_2, so if two calls race, only one passes the check and
                                // calls takePicture.
                                synchronized (camera.x_2) {
                                    if (!camera.l && camera.d_4 != null) {
                                        camera.l = true;
                                        // The rotation from k() is written into e, and e is
                                        // applied before the picture is taken, so the capture uses
                                        // the current value.
                                        int rotation = camera.k();
                                        camera.e.setRotation(rotation);
                                        camera.d_4.setParameters(camera.e);
                                        camera.d_4.takePicture(null, null, null, new f_2(camera, captureCallback));
                                    }
                                }
                                break;
                            case 1:
                                synchronized (camera.x_2) {
                                    camera.d_4.setOneShotPreviewCallback(new g_2(camera, captureCallback));
                                }
                                // No case matches a value of s other than 0 or 1, so such a tap
                                // starts no capture.
                                break;
                        }
                    }
                }
            }
        });
        target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.camera_preview_view, "field 'mPreviewView'", PhotoView.class);
        view = Utils.findRequiredView(source, R.id.camera_flip_button, "field 'mCameraFlipButton' and method 'onCameraFlipClick'");
        target.mCameraFlipButton = Utils.castView(view, R.id.camera_flip_button, "field 'mCameraFlipButton'", UWImageButton.class);
        cameraFlipButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                Utils.castParam(clickedView, "doClick", 0, "onCameraFlipClick", 0, UWImageButton.class);
                target.onCameraFlipClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_flash_button, "field 'mCameraFlashButton' and method 'onCameraFlashClick'");
        target.mCameraFlashButton = Utils.castView(view, R.id.camera_flash_button, "field 'mCameraFlashButton'", UWImageButton.class);
        cameraFlashButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The handler reads the flash mode and sets the opposite one. Any non-zero mode
                // counts as on, so a mode of 2 is turned to 0 and the button shows disabled.
                UWImageButton button = Utils.castParam(clickedView, "doClick", 0, "onCameraFlashClick", 0, UWImageButton.class);
                CameraView cameraView = target.mCameraView;
                if (cameraView != null) {
                    // Toggle the flash between 0 (off) and 1 (on)
                    if (cameraView.getFlash() == 0) {
                        target.mCameraView.setFlash(1);
                        // The selected state and icon follow the mode just set, so after each tap
                        // the button matches the flash mode.
                        button.setSelected(true);
                        button.setImageResource(R.drawable.ic_button_camera_flash_enabled_52dp);
                    } else {
                        target.mCameraView.setFlash(0);
                        button.setSelected(false);
                        button.setImageResource(R.drawable.ic_button_camera_flash_disabled_52dp);
                    }
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.from_library_button, "field 'mFromLibraryButton' and method 'onLibraryClick'");
        target.mFromLibraryButton = Utils.castView(view, R.id.from_library_button, "field 'mFromLibraryButton'", UWImageButton.class);
        fromLibraryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                Utils.castParam(clickedView, "doClick", 0, "onLibraryClick", 0, UWImageButton.class);
                target.onLibraryClick();
            }
        });
        // mFrameHolder has no listener, so no view is kept for it.
        target.mFrameHolder = Utils.findRequiredViewAsType(source, R.id.camera_frame_holder, "field 'mFrameHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target locally and nulling the field first makes a second unbind throw instead
        // of clearing the fields again.
        final UWCameraFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }
        // Nulling every bound field leaves the fragment with no reference to these views after
        // unbind.
        target.mHeaderLayout = null;
        target.mHeaderImageView = null;
        target.mHeaderTitleView = null;
        target.mCameraView = null;
        target.mShareButton = null;
        target.mFrameView = null;
        target.mRequestCameraButton = null;
        target.mSnapPhotoButton = null;
        target.mPreviewView = null;
        target.mCameraFlipButton = null;
        target.mCameraFlashButton = null;
        target.mFromLibraryButton = null;
        target.mFrameHolder = null;
        // Removing each listener drops the view's reference to it, and through it the reference to
        // the fragment held by target.
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        requestCameraButtonView.setOnClickListener(null);
        requestCameraButtonView = null;
        snapPhotoButtonView.setOnClickListener(null);
        snapPhotoButtonView = null;
        cameraFlipButtonView.setOnClickListener(null);
        cameraFlipButtonView = null;
        cameraFlashButtonView.setOnClickListener(null);
        cameraFlashButtonView = null;
        fromLibraryButtonView.setOnClickListener(null);
        fromLibraryButtonView = null;
    }
}
