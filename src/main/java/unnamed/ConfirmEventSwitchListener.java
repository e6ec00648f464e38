package unnamed;

import android.content.DialogInterface;

import com.syvinor.UWTabHolderActivity;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;

/** The OK of the "switch event?" question a link asks: switches, then opens the link. */
public final class ConfirmEventSwitchListener implements DialogInterface.OnClickListener {
    public final UWTabHolderActivity activity;
    public final UWAppEvent event;
    public final DeepLinkData link;

    public ConfirmEventSwitchListener(UWTabHolderActivity activity, UWAppEvent event, DeepLinkData link) {
        this.activity = activity;
        this.event = event;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.switchToEvent(event, new TabHolderCallback(activity, 1, link));
    }
}
