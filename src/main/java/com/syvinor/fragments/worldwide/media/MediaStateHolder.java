package com.syvinor.fragments.worldwide.media;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import unnamed.LivesetListFragment;

/**
 * The media pages the parent shows, in tab order, and the pager's adapter for them: a video, a
 * gallery and a live-sets page.
 */
public final class MediaStateHolder extends FragmentStateAdapter {
    public final List<UWMediaParentFragment.PageType> pages;

    public MediaStateHolder(Fragment host, List<UWMediaParentFragment.PageType> pages) {
        super(host);
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (pages.get(position)) {
            case GALLERIES:
                return UWMediaGalleryFragment.newInstance(position);
            case LIVESETS:
                return new LivesetListFragment();
            default:
                return UWMediaVideoFragment.newInstance(position);
        }
    }
}
