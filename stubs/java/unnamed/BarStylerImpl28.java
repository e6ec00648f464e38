// Stand-in for androidx.activity's EdgeToEdgeApi28 (inlined under another name): also lays the
// content out into short-edge display cutouts.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class BarStylerImpl28 extends BarStylerImpl26 {
    @Override
    public void applyTo(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
