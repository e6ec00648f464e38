// Stand-in for CameraKit's Camera1 (com.wonderkiln:camerakit, obfuscated as d.l.a.b), which Maven Central does not serve:
// opens the device camera for the chosen facing; s is the capture method (0 takes a picture, 1 grabs a preview frame).
package d.l.a;

import android.hardware.Camera;

public class b_2 extends j_2 {
    public final Object x_2 = new Object();
    public int s = 0;
    public boolean l;
    public Camera d_4;
    public Camera.Parameters e;
    public int cameraId = -1;

    @Override
    public void start() {
        synchronized (x_2) {
            if (d_4 != null) {
                return;
            }
            int wanted = facing == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == wanted) {
                    cameraId = i;
                    break;
                }
            }
            if (cameraId < 0) {
                return;
            }
            d_4 = Camera.open(cameraId);
            e = d_4.getParameters();
            applyFlash();
            d_4.startPreview();
        }
    }

    @Override
    public void stop() {
        synchronized (x_2) {
            if (d_4 != null) {
                d_4.stopPreview();
                d_4.release();
            }
            d_4 = null;
            e = null;
            l = false;
            cameraId = -1;
        }
    }

    @Override
    public void setFacing(int facing) {
        if (facing != this.facing) {
            super.setFacing(facing);
            if (d_4 != null) {
                stop();
                start();
            }
        }
    }

    @Override
    public void setFlash(int flash) {
        super.setFlash(flash);
        synchronized (x_2) {
            if (d_4 != null) {
                applyFlash();
            }
        }
    }

    public void applyFlash() {
        e.setFlashMode(flash == 1 ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
        d_4.setParameters(e);
    }

    /** The rotation for the picture: the sensor's orientation (mirrored for the front camera). */
    public int k() {
        if (cameraId < 0) {
            return 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - info.orientation) % 360 : info.orientation;
    }
}
