package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.syvinor.R;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator;
import com.syvinor.uwcore.ui.indicator.UWActivityIndicator$AnimationType;

/**
 * Collects the icon and message of a progress overlay and makes the overlay: a beating icon with
 * the message, in the activity indicator style, over the parent it is attached to.
 */
public final class ProgressDialogBuilder {
    public final Context context;
    public Drawable icon;
    public String message;
    /** Dims what lies under the overlay. */
    public boolean showProgress;

    public ProgressDialogBuilder(Context context) {
        this.context = context;
    }

    public UWActivityIndicator build() {
        return new UWActivityIndicator(this.context, this.icon, null, UWActivityIndicator$AnimationType.HEARTBEAT, this.showProgress, this.message, R.style.Widget_UWCore_UWActivityIndicator, null);
    }
}
