/*
 * Forwards every PagerAdapter call to an inner adapter, so a pager shows the inner adapter's pages
 * through this wrapper. Change notices run through both: the wrapper's notify goes to the inner
 * adapter, and one of the inner adapter's observers then notifies the wrapper's own observers,
 * such as the pager.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter that hands every call on to the inner adapter, whose pages it shows.
 */
public class WrappedPageAdapter extends PagerAdapter {
    public final PagerAdapter inner;

    public WrappedPageAdapter(PagerAdapter inner) {
        this.inner = inner;
        // Registered once per wrapper in the constructor, this observer relays each change the
        // inner adapter reports to whatever observes the wrapper.
        inner.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Must call super: this.notifyDataSetChanged forwards to inner, which would fire
                // this observer again without end.
                WrappedPageAdapter.super.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return inner.getCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return inner.isViewFromObject(view, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return inner.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        inner.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        inner.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        inner.startUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        inner.finishUpdate(container);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return inner.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return inner.getPageTitle(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // Goes through inner so its observers hear the change too; the wrapper's own observers
        // then hear it from the observer registered in the constructor.
        inner.notifyDataSetChanged();
    }
}
