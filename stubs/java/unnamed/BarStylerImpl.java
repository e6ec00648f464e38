// Stand-in for androidx.activity's EdgeToEdgeImpl (inlined under another name): lays the window
// out under the system bars and colours the bars.
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class BarStylerImpl {
    public abstract void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
                               boolean statusBarIsDark, boolean navigationBarIsDark);

    /** Adjusts the window (display cutout mode) where the platform has it. */
    public void applyTo(Window window) {
    }
}
