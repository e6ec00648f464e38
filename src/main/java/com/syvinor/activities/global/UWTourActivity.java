package com.syvinor.activities.global;

import android.os.Bundle;

import androidx.fragment.app.o;
import androidx.viewpager.widget.ViewPager;

import com.syvinor.databinding.ActivityTourBinding;
import com.syvinor.uwcore.ui.tabstrip.UWPageIndicatorTabStrip;

import unnamed.BaseActivity;
import unnamed.PlatformUtils;
import unnamed.PrefsStore;
import unnamed.TourPageChangeListener;
import unnamed.TourPageFiveFragment;
import unnamed.TourPageFourFragment;
import unnamed.TourPageOneFragment;
import unnamed.TourPageThreeFragment;
import unnamed.TourPageTwoFragment;
import unnamed.TourPagerAdapter;
import unnamed.TourPagerProvider;

/**
 * Five-page onboarding pager. Opening it marks the tour as displayed.
 */
public class UWTourActivity extends BaseActivity implements TourPagerProvider {
    public ViewPager pager;
    public UWPageIndicatorTabStrip pageIndicator;
    public final o[] tourFragments;

    /**
     * Fragments are built once per activity instance, each with its page index 0–4 under
     * "uniqueId". getPage hands out these same instances.
     */
    public UWTourActivity() {
        Bundle bundleCreateIntBundle = PlatformUtils.createIntBundle(0, "uniqueId");
        o tourPageOneFragment = new TourPageOneFragment();
        tourPageOneFragment.setArguments(bundleCreateIntBundle);
        Bundle bundleCreateIntBundle2 = PlatformUtils.createIntBundle(1, "uniqueId");
        o tourPageTwoFragment = new TourPageTwoFragment();
        tourPageTwoFragment.setArguments(bundleCreateIntBundle2);
        Bundle bundleCreateIntBundle3 = PlatformUtils.createIntBundle(2, "uniqueId");
        o tourPageThreeFragment = new TourPageThreeFragment();
        tourPageThreeFragment.setArguments(bundleCreateIntBundle3);
        Bundle bundleCreateIntBundle4 = PlatformUtils.createIntBundle(3, "uniqueId");
        o tourPageFourFragment = new TourPageFourFragment();
        tourPageFourFragment.setArguments(bundleCreateIntBundle4);
        Bundle bundleCreateIntBundle5 = PlatformUtils.createIntBundle(4, "uniqueId");
        o tourPageFiveFragment = new TourPageFiveFragment();
        tourPageFiveFragment.setArguments(bundleCreateIntBundle5);
        this.tourFragments = new o[]{tourPageOneFragment, tourPageTwoFragment, tourPageThreeFragment, tourPageFourFragment, tourPageFiveFragment};
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.bindingClass = ActivityTourBinding.class;
        super.onCreate(bundle);
        ViewPager viewPager = ((ActivityTourBinding) this.binding).tourPager;
        this.pager = viewPager;
        this.pageIndicator = ((ActivityTourBinding) this.binding).tourPagerIndicator;
        // Attaches the adapter and page listener only once for this pager.
        if (viewPager.getAdapter() == null) {
            this.pager.setAdapter(new TourPagerAdapter(getSupportFragmentManager(), this));
            // ViewPager raises limits below 1 to 1, so one page on each side is still kept.
            this.pager.setOffscreenPageLimit(0);
            this.pager.c(new TourPageChangeListener(this));
        }
        PrefsStore prefsStore = PrefsStore.getInstance();
        // Written on creation, not on reaching the last page, so leaving the tour early still
        // counts as displayed.
        prefsStore.putBoolean("UWAppTourDisplayed", true);
        prefsStore.apply();
    }

    @Override
    public final o getPage(int i) {
        // i must be 0..4. Any other value throws ArrayIndexOutOfBoundsException.
        return this.tourFragments[i];
    }

    @Override
    public final String getPageTitle(int i) {
        // Every page has a null title.
        return null;
    }

    @Override
    public final int getPageCount() {
        // Must equal tourFragments.length, or getPage fails for the extra index.
        return 5;
    }
}
