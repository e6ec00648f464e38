// Stand-in for androidx.compose.ui.platform.ComposeView (Jetpack Compose UI): Compose needs AndroidX
// core 1.7 or newer, whose resources this build's aapt cannot compile. A plain view holding the
// content and the composition strategy; nothing is composed or drawn.
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function2;

public class ComposeView extends FrameLayout {
    public Function2 content;
    public ViewCompositionStrategy strategy;

    public ComposeView(Context context) {
        super(context);
    }

    public ComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComposeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(Function2 content) {
        this.content = content;
    }

    public void setViewCompositionStrategy(ViewCompositionStrategy strategy) {
        this.strategy = strategy;
    }
}
