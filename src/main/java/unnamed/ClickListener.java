package unnamed;

import android.view.View;

/**
 * The map tab's button clicks: kind 0 toggles location tracking, any other kind hides the POI
 * list.
 */
public final class ClickListener implements View.OnClickListener {
    public final MapFragment fragment;
    public final int kind;

    public ClickListener(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.toggleLocationTracking(view);
        } else {
            fragment.hidePoiList(view);
        }
    }
}
