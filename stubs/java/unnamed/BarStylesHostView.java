// Stand-in for androidx.activity's edge-to-edge marker view (inlined under another name): a hidden
// view in the decor that styles the bars again when the configuration (night mode) changes.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class BarStylesHostView extends View {
    public final Runnable applyStyles;

    public BarStylesHostView(Runnable applyStyles, Context context) {
        super(context);
        this.applyStyles = applyStyles;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyStyles.run();
    }
}
