// Stand-in for androidx.compose.ui.platform.ViewCompositionStrategy (Jetpack Compose UI; see
// ComposeView beside it): when a ComposeView's composition is disposed.
package androidx.compose.ui.platform;

public interface ViewCompositionStrategy {
    final class DisposeOnDetachedFromWindow implements ViewCompositionStrategy {
        public static final DisposeOnDetachedFromWindow INSTANCE = new DisposeOnDetachedFromWindow();

        private DisposeOnDetachedFromWindow() {
        }
    }
}
