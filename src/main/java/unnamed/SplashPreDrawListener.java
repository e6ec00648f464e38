/*
 * Pre-draw listener that holds back drawing of a view while a keep condition is true. Mode 0
 * checks the owner's b, other modes cast the owner to ModernSplashImpl and check keepCondition.
 * While the condition holds, onPreDraw returns false to skip the frame; once it fails, the
 * listener removes itself and lets drawing proceed.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final int mode;
  public final androidx.core.splashscreen.a owner;
  public final View view;

  public SplashPreDrawListener(androidx.core.splashscreen.a splashImpl, View view2, int i) {
    this.mode = i;
    this.owner = splashImpl;
    this.view = view2;
  }

  @Override
  public final boolean onPreDraw() {
    boolean z = true;
    int i = this.mode;
    View view = this.view;
    androidx.core.splashscreen.a splashImpl = this.owner;
    switch (i) {
      case 0:
        if (splashImpl.b.a()) {
          z = false;
        } else {
          view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return z;
      default:
        if (((ModernSplashImpl) splashImpl).keepCondition.a()) {
          z = false;
        } else {
          view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return z;
    }
  }
}
