package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvinor.UWTabHolderActivity;

/**
 * Receives "UWAppUpdate" (index 2: in the tab holder) and refreshes the current event; a forced
 * request (extra "force") skips the once-a-day and version checks.
 */
public final class UpdateBroadcastReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int index;

    public UpdateBroadcastReceiver(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (index == 2) {
            UWTabHolderActivity.checkAppUpdate(intent.getBooleanExtra("force", false));
        }
    }
}
