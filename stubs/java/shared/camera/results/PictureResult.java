// Stand-in for the camera library's picture result (CameraKit, not served by Maven Central): a captured JPEG.
package shared.camera.results;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class PictureResult {
    public final byte[] jpeg;

    public PictureResult(byte[] jpeg) {
        this.jpeg = jpeg;
    }

    public byte[] getJpeg() {
        return jpeg;
    }

    /** The picture decoded, or null when there is none. */
    public Bitmap getBitmap() {
        return jpeg == null ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
