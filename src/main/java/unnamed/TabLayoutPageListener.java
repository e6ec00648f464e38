/*
 * Pager callback that keeps a TabLayout in step with page scrolling, holding the layout only
 * weakly so the listener does not keep it alive. b records the current and previous scroll states
 * and copies the current one into the layout. c and d use these states to decide whether a
 * selection change or a scroll offset should move the indicator and the tab text.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener implements y19 {
    public final WeakReference layoutRef;
    /**
     * State before the latest change; paired with scrollState it shows how settling began, for
     * example 0 then 2 means settling began straight from state 0.
     */
    public int previousScrollState;
    public int scrollState;

    public TabLayoutPageListener(TabLayout layout) {
        this.layoutRef = new WeakReference(layout);
    }

    @Override
    public final void b(int state) {
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
        TabLayout layout = (TabLayout)this.layoutRef.get();
        if (layout != null) {
            layout.V = this.scrollState;
        }

    }

    @Override
    public final void c(int itemPosition) {
        TabLayout tabLayout = (TabLayout)this.layoutRef.get();
        // Skips positions that are already selected or out of range; the indicator is updated only
        // in state 0, or in state 2 when the previous state was 0.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != itemPosition && itemPosition < tabLayout.getTabCount()) {
            int state = this.scrollState;
            boolean updateIndicator = state == 0 || state == 2 && this.previousScrollState == 0;
            tabLayout.m(tabLayout.h(itemPosition), updateIndicator);
        }

    }

    @Override
    public final void d(int itemPosition, float positionOffset) {
        TabLayout tabLayout = (TabLayout)this.layoutRef.get();
        if (tabLayout != null) {
            int state = this.scrollState;
            boolean updateText;
            // Text follows the offset unless settling began from a state other than 1; the
            // indicator stays still only when settling began straight from 0.
            if (state == 2 && this.previousScrollState != 1) {
                updateText = false;
            } else {
                updateText = true;
            }

            boolean updateIndicator;
            if (state == 2 && this.previousScrollState == 0) {
                updateIndicator = false;
            } else {
                updateIndicator = true;
            }

            tabLayout.o(itemPosition, positionOffset, updateText, updateIndicator, false);
        }

    }
}
