/*
 * One object acts as the pager's page listener, adapter listener and adapter data observer. Each
 * of these events ends in the same indicator view, so the indicator's highlighted page follows
 * selection, adapter swaps and data changes.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Reports a pager's page, adapter and data changes to its indicator view.
 */
public final class IndicatorPageListener extends DataSetObserver implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
    public final PagerIndicatorView view;

    public IndicatorPageListener(PagerIndicatorView view) {
        this.view = view;
    }

    /**
     * Scroll progress and scroll state are ignored, and only a settled selection moves the
     * indicator.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        view.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        view.onAdapterChanged(oldAdapter, newAdapter);
    }

    @Override
    public void onChanged() {
        // After a data change the indicator reads the pager's current item again, because the page
        // count may have shifted. With no pager attached there is nothing to read.
        if (view.pager != null) {
            view.setCurrentPage(view.pager.getCurrentItem());
        }
    }
}
