/*
 * Keeps a shared AtomicBoolean in step with whether soft keyboard insets are currently
 * controllable.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
   public final AtomicBoolean imeVisible;

   public ImeVisibilityListener(AtomicBoolean imeVisible) {
      this.imeVisible = imeVisible;
   }

   @Override
   public final void onControllableInsetsChanged(WindowInsetsController controller, int types) {
      // 8 is WindowInsets.Type.ime(), and other inset types in the mask are ignored.
      this.imeVisible.set((types & 8) != 0);
   }
}
