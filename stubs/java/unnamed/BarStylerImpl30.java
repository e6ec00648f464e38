// Stand-in for androidx.activity's EdgeToEdgeApi30 (inlined under another name): lays the content
// out into all display cutouts.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class BarStylerImpl30 extends BarStylerImpl29 {
    @Override
    public void applyTo(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
