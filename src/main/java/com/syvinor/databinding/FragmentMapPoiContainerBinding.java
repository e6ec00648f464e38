package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

/**
 * {@link ViewBinding} implementation for <code>fragment_map_poi_container.xml</code>.
 */
public final class FragmentMapPoiContainerBinding implements ViewBinding {
    /**
     * Holds the POI category strip, its scroll view, indicator and pager from
     * fragment_map_poi_container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout poiCategoryContainer;

    @NonNull
    public final HorizontalScrollView poiHorizontalScrollview;

    @NonNull
    public final View poiIndicator;

    @NonNull
    public final ViewPager2 poiViewPager;

    /**
     * Private, so instances are created only in bind, with every view found under one root.
     */
    private FragmentMapPoiContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout poiCategoryContainer,
            @NonNull HorizontalScrollView poiHorizontalScrollview, @NonNull View poiIndicator,
            @NonNull ViewPager2 poiViewPager) {
        this.rootView = rootView;
        this.poiCategoryContainer = poiCategoryContainer;
        this.poiHorizontalScrollview = poiHorizontalScrollview;
        this.poiIndicator = poiIndicator;
        this.poiViewPager = poiViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds {@link FragmentMapPoiContainerBinding} to the given {@code rootView}.
     *
     * @param rootView {@link View} to bind to
     * @return {@link FragmentMapPoiContainerBinding} instance
     */
    @NonNull
    public static FragmentMapPoiContainerBinding bind(@NonNull View rootView) {
        int id;
        View view;
        // Ids are looked up in alphabetical order of their names. The first missing one logs its
        // resource name and ends the bind, leaving later ids unchecked.
        id = R.id.poi_category_container;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        LinearLayout poiCategoryContainer = (LinearLayout) view;
        id = R.id.poi_horizontal_scrollview;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        // The layout must give poi_horizontal_scrollview a HorizontalScrollView type; a vertical
        // ScrollView fails this cast.
        HorizontalScrollView poiHorizontalScrollview = (HorizontalScrollView) view;
        id = R.id.poi_indicator;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        // poi_indicator is kept as a plain View with no cast, so any view type in the layout
        // binds.
        View poiIndicator = view;
        id = R.id.poi_view_pager;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        // ViewPager2 comes from androidx, and the layout must use that class for this cast to
        // hold.
        ViewPager2 poiViewPager = (ViewPager2) view;
        // The root cast needs a ConstraintLayout at the top of the layout.
        return new FragmentMapPoiContainerBinding((ConstraintLayout) rootView, poiCategoryContainer,
                poiHorizontalScrollview, poiIndicator, poiViewPager);
    }

    /**
     * Inflate {@link FragmentMapPoiContainerBinding} from the given {@code inflater} into the {@code parent}.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @param parent Parent root view
     * @param attachToParent Whether to attach to parent
     * @return {@link FragmentMapPoiContainerBinding} instance
     */
    @NonNull
    public static FragmentMapPoiContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's root for bind. Parent still supplies
        // layout params, and attaching happens through addView.
        View view = inflater.inflate(R.layout.fragment_map_poi_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Inflate {@link FragmentMapPoiContainerBinding} from the given {@code inflater} without a parent.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @return {@link FragmentMapPoiContainerBinding} instance
     */
    @NonNull
    public static FragmentMapPoiContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
