package com.syvinor.uwcore.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager of fragment pages shown under an icon each (UWIconPageTabStrip); count, pages and icons
 * come from the screen that hosts it.
 */
public class UWIconViewPagerAdapter extends FragmentPagerAdapter {

    public interface PageProvider {
        int getCount();

        Fragment getFragment(int position);

        int getPageIcon(int position);
    }

    public final PageProvider provider;

    public UWIconViewPagerAdapter(FragmentManager fragmentManager, PageProvider provider) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.provider = provider;
    }

    @Override
    public int getCount() {
        return provider.getCount();
    }

    @Override
    public Fragment getItem(int position) {
        return provider.getFragment(position);
    }

    public int getPageIcon(int position) {
        return provider.getPageIcon(position);
    }
}
