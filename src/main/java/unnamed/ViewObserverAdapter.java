/*
 * Relays adapter data-set changes to a target chosen by kind: 0 is a pp4, 1 a TabLayout, 2 a
 * FragmentPagerHolder, and anything else a ViewPager. onChanged and onInvalidated switch on the
 * same kind but map the values differently: kind 2 gets only the base invalidation, and kind 3
 * reaches the ViewPager in both. The target is stored as Object and cast in each branch, so the
 * kind must match the object passed in or a ClassCastException follows.
 */
package unnamed;

import android.database.DataSetObserver;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ViewObserverAdapter extends DataSetObserver {
    public final Object target;
    public final int kind;

    public ViewObserverAdapter(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                pp4 popup = (pp4) target;
                // Refreshed through c() only while its A field reports isShowing; otherwise the
                // change is ignored.
                if (popup.A.isShowing()) {
                    popup.c();
                    return;
                }
                return;
            case 1:
                ((TabLayout) target).j();
                return;
            case 2:
                super.onChanged();
                FragmentPagerHolder holder = (FragmentPagerHolder) target;
                FragmentProvider provider = holder.adapter;
                // Walks every item, creating missing fragments lazily from the provider and
                // caching them by position in the holder's SparseArray.
                if (provider.itemCount() > 0) {
                    for (int i = 0; i < provider.itemCount(); i++) {
                        SparseArray fragments = holder.fragments;
                        if (fragments.get(i) == null) {
                            fragments.put(i, provider.fragmentAt(i));
                        }
                        Fragment fragment = (Fragment) fragments.get(i);
                        // Only fragments whose user-visible hint is set have onResume called
                        // directly.
                        if (fragment.getUserVisibleHint()) {
                            fragment.onResume();
                        }
                    }
                    return;
                }
                return;
            default:
                ((ViewPager) target).g();
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public void onInvalidated() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((pp4) target).dismiss();
                return;
            case 1:
                ((TabLayout) target).j();
                return;
            case 3:
                ((ViewPager) target).g();
                return;
            default:
                // Kind 2 and any kind above 3 get only the base implementation.
                super.onInvalidated();
                return;
        }
    }
}
