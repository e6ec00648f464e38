package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of the line-up pager (one per day tab); the host supplies the count, titles and pages, and
 * the adapter keeps the pages it has shown so the host can reach them.
 */
public class LineupPagerAdapter extends FragmentStatePagerAdapter {
    public final Callbacks callbacks;
    public final SparseArray<Fragment> fragments = new SparseArray<>();

    public interface Callbacks {
        String getPageTitle(int pageIndex);

        Fragment getItem(int pageIndex);

        int getCount();
    }

    public LineupPagerAdapter(FragmentManager manager, Callbacks callbacks) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return callbacks.getItem(position);
    }

    @Override
    public int getCount() {
        return callbacks.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return callbacks.getPageTitle(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The page shown at position, or null while it is not instantiated. */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
