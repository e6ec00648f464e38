// Stand-in for androidx.activity's EdgeToEdgeApi29 (inlined under another name): also turns off
// the platform's enforced bar contrast (the navigation bar keeps it when its style is automatic).
package unnamed;

import android.view.View;
import android.view.Window;

public class BarStylerImpl29 extends BarStylerImpl28 {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0);
    }
}
