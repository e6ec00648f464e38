/*
 * Runs a five-page introduction tour in a ViewPager. The constructor builds the five page
 * fragments up front, each with a "uniqueId" argument equal to its position, 0 to 4. The
 * TourPagerAdapter gets this activity as its TourPagerProvider and asks it for pages through
 * getPage, getPageTitle and getPageCount. onCreate also records in preferences that the tour was
 * shown, by setting "UWAppTourDisplayed" to true.
 */
package com.syvinor.activities.global;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syvinor.databinding.ActivityTourBinding;
import com.syvinor.fragments.tour.UWTourPage1Fragment;
import com.syvinor.fragments.tour.UWTourPage2Fragment;
import com.syvinor.fragments.tour.UWTourPage3Fragment;
import com.syvinor.fragments.tour.UWTourPage4Fragment;
import com.syvinor.fragments.tour.UWTourPage5Fragment;
import com.syvinor.uwcore.ui.tabstrip.UWPageIndicatorTabStrip;

import unnamed.BaseActivity;
import unnamed.BundleUtils;
import unnamed.PreferencesEditorHolder;
import unnamed.TourPageChangeListener;
import unnamed.TourPagerAdapter;
import unnamed.TourPagerProvider;

public class UWTourActivity extends BaseActivity implements TourPagerProvider {
    public ViewPager pager;
    public UWPageIndicatorTabStrip pageIndicator;
    /**
     * Indexed by page position, so the same fragment instances are handed out for the life of the
     * activity.
     */
    public final Fragment[] tourFragments;

    public UWTourActivity() {
        Bundle pageOneArguments = BundleUtils.intBundle("uniqueId", 0);
        Fragment tourPageOneFragment = new UWTourPage1Fragment();
        tourPageOneFragment.setArguments(pageOneArguments);
        Bundle pageTwoArguments = BundleUtils.intBundle("uniqueId", 1);
        Fragment tourPageTwoFragment = new UWTourPage2Fragment();
        tourPageTwoFragment.setArguments(pageTwoArguments);
        Bundle pageThreeArguments = BundleUtils.intBundle("uniqueId", 2);
        Fragment tourPageThreeFragment = new UWTourPage3Fragment();
        tourPageThreeFragment.setArguments(pageThreeArguments);
        Bundle pageFourArguments = BundleUtils.intBundle("uniqueId", 3);
        Fragment tourPageFourFragment = new UWTourPage4Fragment();
        tourPageFourFragment.setArguments(pageFourArguments);
        Bundle pageFiveArguments = BundleUtils.intBundle("uniqueId", 4);
        Fragment tourPageFiveFragment = new UWTourPage5Fragment();
        tourPageFiveFragment.setArguments(pageFiveArguments);
        this.tourFragments = new Fragment[]{tourPageOneFragment, tourPageTwoFragment, tourPageThreeFragment, tourPageFourFragment, tourPageFiveFragment};
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.bindingClass = ActivityTourBinding.class;
        super.onCreate(bundle);
        ViewPager viewPager = ((ActivityTourBinding) this.binding).tourPager;
        this.pager = viewPager;
        this.pageIndicator = ((ActivityTourBinding) this.binding).tourPagerIndicator;
        // The adapter and page listener are attached only while the pager has no adapter, which
        // keeps a second listener off the same pager.
        if (viewPager.getAdapter() == null) {
            this.pager.setAdapter(new TourPagerAdapter(getSupportFragmentManager(), this));
            // ViewPager treats a limit below 1 as 1, so one page on each side of the current one
            // is still kept.
            this.pager.setOffscreenPageLimit(0);
            this.pager.addOnPageChangeListener(new TourPageChangeListener(this));
        }
        // Written on every onCreate, including a recreation after rotation.
        PreferencesEditorHolder prefsStore = PreferencesEditorHolder.getInstance();
        prefsStore.putBoolean("UWAppTourDisplayed", true);
        prefsStore.apply();
    }

    @Override
    public final Fragment getPage(int position) {
        // position must be 0..4. Any other value throws ArrayIndexOutOfBoundsException.
        return this.tourFragments[position];
    }

    @Override
    public final String getPageTitle(int position) {
        return null;
    }

    @Override
    public final int getPageCount() {
        // Must match the length of tourFragments; a larger count would make getPage throw for the
        // extra positions.
        return 5;
    }
}
