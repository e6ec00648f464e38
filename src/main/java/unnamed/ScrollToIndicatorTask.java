package unnamed;

import android.view.View;

import com.syvinor.uwcore.ui.segmented.UWSegmentedControl;

/**
 * Posted task; actionId picks the branch and the type target is cast to.
 */
public final class ScrollToIndicatorTask implements Runnable {
    public final int index;
    public final int actionId;
    public final Object target;

    public ScrollToIndicatorTask(int index, int actionId, Object target) {
        this.index = index;
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            default:
                // Selects the segmented control's item at index, as a click on it would.
                UWSegmentedControl control = (UWSegmentedControl) this.target;
                View view = (View) control.items.get(this.index);
                if (control.selectedView != null) control.selectedView.setSelected(false);
                view.setSelected(true);
                control.selectedView = view;
                control.selectedIndex = this.index;
                break;
        }
    }
}
