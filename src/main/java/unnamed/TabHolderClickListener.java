package unnamed;

import android.view.View;

import com.syvinor.UWTabHolderActivity;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;

/**
 * Clicks of the tab holder's event switcher: 0 a listed event (closes the switcher and switches to
 * the event in the row's tag), 1 the toolbar's switcher button, 2 the "add event" row, 3 the
 * switcher's background.
 */
public final class TabHolderClickListener implements View.OnClickListener {
    public final UWTabHolderActivity activity;
    public final int index;

    public TabHolderClickListener(UWTabHolderActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                activity.toggleEventSwitcher(true);
                activity.switchToEvent((UWAppEvent) view.getTag(), null);
                break;
            case 1:
                activity.onBarItemButtonClick(view);
                break;
            case 2:
                activity.onAddEventClick(view);
                break;
            default:
                activity.onSwitcherBackgroundClick(view);
                break;
        }
    }
}
