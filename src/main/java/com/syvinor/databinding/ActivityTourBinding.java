package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.syvinor.R;
import com.syvinor.uwcore.ui.tabstrip.UWPageIndicatorTabStrip;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

/**
 * A view binding class for the layout file {@code activity_tour.xml}.
 * <p>It contains all view elements with an ID for direct reference, as well as helper methods
 * such as {@link #inflate(LayoutInflater)} and {@link #bind(View)}.
 */
public final class ActivityTourBinding implements ViewBinding {
    /**
     * Root and two required children of activity_tour.
     */
    private final ConstraintLayout rootView;

    public final ViewPager tourPager;

    public final UWPageIndicatorTabStrip tourPagerIndicator;

    private ActivityTourBinding(ConstraintLayout rootView, ViewPager tourPager,
            UWPageIndicatorTabStrip tourPagerIndicator) {
        this.rootView = rootView;
        this.tourPager = tourPager;
        this.tourPagerIndicator = tourPagerIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityTourBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTourBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below. So parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires tour_pager, then tour_pager_indicator; only the first one missing is logged. The
     * root is cast to ConstraintLayout only after both are found, so a wrong root type throws
     * ClassCastException.
     */
    public static ActivityTourBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.tour_pager;
            ViewPager tourPager = (ViewPager) CollectionUtils2.findView(id, rootView);
            if (tourPager == null) {
                break missingId;
            }

            id = R.id.tour_pager_indicator;
            UWPageIndicatorTabStrip tourPagerIndicator = (UWPageIndicatorTabStrip) CollectionUtils2.findView(id, rootView);
            if (tourPagerIndicator == null) {
                break missingId;
            }

            return new ActivityTourBinding((ConstraintLayout) rootView, tourPager,
                    tourPagerIndicator);
        }
        UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
