// Stand-in for CameraKit's captured image (com.wonderkiln:camerakit, obfuscated as d.l.a.p), which Maven Central does not serve.
package d.l.a;

import shared.camera.results.PictureResult;

public class p extends PictureResult {
    public p(byte[] jpeg) {
        super(jpeg);
    }
}
