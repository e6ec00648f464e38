// Stand-in for CameraKit's capture callback (com.wonderkiln:camerakit, obfuscated as d.l.a.t), which Maven Central does not serve:
// hands a captured JPEG to the view's callback.
package d.l.a;

import com.wonderkiln.camerakit.CameraView;

public class t {
    public final CameraView view;
    public final n<p> callback;

    public t(CameraView view, n<p> callback) {
        this.view = view;
        this.callback = callback;
    }

    public void a(byte[] jpeg) {
        callback.a(new p(jpeg));
    }
}
