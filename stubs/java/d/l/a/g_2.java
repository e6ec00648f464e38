// Stand-in for CameraKit's preview-frame callback (com.wonderkiln:camerakit, obfuscated as d.l.a.g), which Maven Central does not serve:
// turns one preview frame (NV21) into a JPEG and passes it on.
package d.l.a;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

public class g_2 implements Camera.PreviewCallback {
    public final b_2 camera;
    public final t callback;

    public g_2(b_2 camera, t callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera device) {
        Camera.Size size = device.getParameters().getPreviewSize();
        YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, out);
        callback.a(out.toByteArray());
    }
}
