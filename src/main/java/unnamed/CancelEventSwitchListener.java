package unnamed;

import android.content.DialogInterface;

import com.syvinor.UWTabHolderActivity;

/** The Cancel of the "switch event?" question a link asks: the link is dropped, later links go on. */
public final class CancelEventSwitchListener implements DialogInterface.OnClickListener {
    public final UWTabHolderActivity activity;
    public final LinkEvent source;
    public final DeepLinkData link;

    public CancelEventSwitchListener(UWTabHolderActivity activity, LinkEvent source, DeepLinkData link) {
        this.activity = activity;
        this.source = source;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        link.handled = true;
        activity.switchInProgress = false;
    }
}
