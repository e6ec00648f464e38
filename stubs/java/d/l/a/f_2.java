// Stand-in for CameraKit's picture callback (com.wonderkiln:camerakit, obfuscated as d.l.a.f), which Maven Central does not serve:
// passes the taken picture on and resumes the preview.
package d.l.a;

import android.hardware.Camera;

public class f_2 implements Camera.PictureCallback {
    public final b_2 camera;
    public final t callback;

    public f_2(b_2 camera, t callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera device) {
        synchronized (camera.x_2) {
            camera.l = false;
            if (camera.d_4 != null) {
                camera.d_4.startPreview();
            }
        }
        callback.a(data);
    }
}
