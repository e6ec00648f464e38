/*
 * Supplies a ViewPager2 with one PoiListFragment per entry of categories, built on demand by
 * createFragment. Each fragment gets its page index as uniqueId and its group's category id as
 * groupId, so every entry must be an AnnotationGroupWithItems or the cast fails.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** The POI container's pages: one POI list per category, in the categories' order. */
public final class PoiPagerAdapter extends FragmentStateAdapter {
    public final List categories;

    public PoiPagerAdapter(List categories, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.categories = categories;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        AnnotationGroupWithItems group = (AnnotationGroupWithItems) categories.get(position);
        Bundle arguments = new Bundle();
        // uniqueId is the page index, for example 2 for the third category, so it depends on the
        // list's order.
        arguments.putInt("uniqueId", position);
        arguments.putInt("groupId", group.category.getId());
        PoiListFragment fragment = new PoiListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
