/*
 * Observes two sources for the media parent fragment, chosen by kind. With 0, a live-set list
 * decides the page list: videos, galleries, and live sets when any exist. The pager adapter and
 * the tab mediator are rebuilt only when that list changed. With any other kind, a theme value
 * styles the header image, the title colour and the tab indicator. Both paths return early while
 * the fragment has no context or view pager. The tab mediator is kept per observer, so the old one
 * is detached only when page updates go through the same instance.
 */
package com.syvinor.fragments.worldwide.media;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayoutMediator;
import com.syvinor.R;
import com.syvinor.uwcore.ktx.objects.UWTheme;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeaderDrawableBuilder;

/**
 * The media parent's observers: kind 0 gets the live sets and sets up the pages, kind 1 gets the
 * theme for the header.
 */
public final class ParentObserver implements Observer {
    public final UWMediaParentFragment fragment;
    public final int kind;
    private TabLayoutMediator tabMediator;

    public ParentObserver(UWMediaParentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (fragment.getContext() == null || fragment.viewPager == null) {
            return;
        }
        switch (kind) {
            case 0: {
                // A live-sets page comes after the videos and galleries when there are live sets.
                List livesets = (List) value;
                List<UWMediaParentFragment.PageType> pages = new ArrayList<>();
                pages.add(UWMediaParentFragment.PageType.VIDEOS);
                pages.add(UWMediaParentFragment.PageType.GALLERIES);
                // Example: an empty or null list gives [VIDEOS, GALLERIES], and a list with one
                // live set adds LIVESETS as the third page.
                if (livesets != null && !livesets.isEmpty()) {
                    pages.add(UWMediaParentFragment.PageType.LIVESETS);
                }
                // The pages are set up again only when they changed.
                if (fragment.mediaState != null && fragment.mediaState.pages.equals(pages)) {
                    return;
                }
                if (tabMediator != null) {
                    // The old mediator still links the tabs to the previous adapter, so it is
                    // detached before the pager gets a new one.
                    tabMediator.detach();
                }
                fragment.mediaState = new MediaStateHolder(fragment, pages);
                fragment.viewPager.setAdapter(fragment.mediaState);
                // The tab labels come from the same page list the adapter was built from, so tab
                // order matches page order.
                tabMediator = new TabLayoutMediator(fragment.tabLayout, fragment.viewPager, (tab, position) -> {
                    switch (pages.get(position)) {
                        case GALLERIES:
                            tab.setText(R.string.media_tab_galleries);
                            break;
                        case LIVESETS:
                            tab.setText(R.string.media_tab_livesets);
                            break;
                        default:
                            tab.setText(R.string.media_tab_videos);
                            break;
                    }
                });
                tabMediator.attach();
                // Jumps without animation to the default page index after every rebuild.
                fragment.viewPager.setCurrentItem(UWMediaParentFragment.defaultPageIndex, false);
                break;
            }
            default: {
                UWTheme theme = (UWTheme) value;
                if (theme == null) {
                    return;
                }
                Drawable header = theme.getHeader();
                if (header != null && fragment.headerImage != null) {
                    HeaderDrawableBuilder builder = new HeaderDrawableBuilder(fragment.getResources());
                    builder.setDrawable(header);
                    builder.setHeight(fragment.getResources().getDimensionPixelSize(R.dimen.header_height));
                    builder.setLeftInset(fragment.getResources().getDimensionPixelSize(R.dimen.header_left_inset));
                    builder.setRightInset(fragment.getResources().getDimensionPixelSize(R.dimen.header_right_inset));
                    fragment.headerImage.setImageDrawable(builder.build());
                }
                // A tertiary colour of 0 is treated as unset and leaves the title's current
                // colour; the primary colour below is applied as given.
                if (fragment.titleView != null && theme.getTertiaryColor() != 0) {
                    fragment.titleView.setTextColor(theme.getTertiaryColor());
                }
                if (fragment.tabLayout != null) {
                    fragment.tabLayout.setSelectedTabIndicatorColor(theme.getPrimaryColor());
                }
                break;
            }
        }
    }
}
