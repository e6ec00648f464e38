package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvinor.uwcore.base.fragments.UWBaseFragment;

/**
 * A fragment's receiver of the app's view broadcasts: kind 0 (UWViewRefresh) sets up its views
 * again, kind 1 (UWViewReload) builds its view anew. Nothing happens while it has no view.
 */
public final class ViewRefreshReceiver extends BroadcastReceiver {
    public final UWBaseFragment fragment;
    public final int kind;

    public ViewRefreshReceiver(UWBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!this.fragment.isAdded() || this.fragment.getView() == null) {
            return;
        }
        if (this.kind == 0) {
            this.fragment.initViews();
        } else {
            this.fragment.getParentFragmentManager().beginTransaction().detach(this.fragment).attach(this.fragment).commitAllowingStateLoss();
        }
    }
}
