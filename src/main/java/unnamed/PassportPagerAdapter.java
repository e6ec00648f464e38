package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The passport info pager: its pages come from the screen that hosts it. */
public class PassportPagerAdapter extends FragmentPagerAdapter {
    public final PagerPageProvider provider;

    public PassportPagerAdapter(FragmentManager fragmentManager, PagerPageProvider provider) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.provider = provider;
    }

    @Override
    public int getCount() {
        return provider.getCount();
    }

    @Override
    public Fragment getItem(int position) {
        return provider.createFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return provider.getPageTitle(position);
    }
}
