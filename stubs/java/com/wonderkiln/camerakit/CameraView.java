// Stand-in for CameraKit's CameraView (com.wonderkiln:camerakit), which Maven Central does not serve:
// a view that drives the device camera (android.hardware.Camera) through its camera, u.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.l.a.b_2;
import d.l.a.j_2;

public class CameraView extends FrameLayout {
    public final j_2 u;
    public boolean cropOutput;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.u = new b_2();
    }

    public int getFacing() {
        return u.facing;
    }

    public void setFacing(int facing) {
        u.setFacing(facing);
    }

    public int getFlash() {
        return u.flash;
    }

    public void setFlash(int flash) {
        u.setFlash(flash);
    }

    public void setCropOutput(boolean cropOutput) {
        this.cropOutput = cropOutput;
    }

    /** Starts the camera. */
    public void c() {
        u.start();
    }

    /** Stops the camera and lets it go. */
    public void d() {
        u.stop();
    }
}
