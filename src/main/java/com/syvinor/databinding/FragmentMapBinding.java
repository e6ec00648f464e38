/*
 * Turns the inflated fragment_map layout into one object whose final fields hold its eleven
 * required views, already cast to their widget types. Either inflate overload inflates the layout,
 * may attach it to a parent, and then hands the root to bind. bind checks the IDs one at a time in
 * alphabetical order, logs and stops at the first one that yields no view, and otherwise casts
 * every view and passes them all to the private constructor. An instance keeps no other state, and
 * getRoot returns the root that bind cast to ConstraintLayout.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

/**
 * {@link ViewBinding} implementation for <code>fragment_map.xml</code>.
 */
public final class FragmentMapBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to ConstraintLayout there, so a layout whose
     * top element is another type throws ClassCastException before any instance exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a FragmentContainerView, so it hosts a fragment rather than plain children; its ID
     * sorts first, so bind checks it before any other view.
     */
    @NonNull
    public final FragmentContainerView fragmentPoiContainer;

    /**
     * The header container, image and title use the same IDs and types as the header fields in
     * FragmentMapPoiDetailBinding, and each binding looks them up against its own root.
     */
    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final ImageView headerImageView;

    @NonNull
    public final AppCompatTextView headerTitleView;

    /**
     * Two fields share the FrameLayout type, this one and poiCategorySwitcher, and two share
     * UWImageButton, so swapping them in the constructor call would still compile.
     */
    @NonNull
    public final FrameLayout mapboxContainer;

    @NonNull
    public final UWImageButton mapboxMyLocation;

    @NonNull
    public final LinearLayout mapboxOfflineContainer;

    @NonNull
    public final UWImageButton mapboxPoiList;

    @NonNull
    public final ProgressBar mapboxProgressBar;

    @NonNull
    public final FrameLayout poiCategorySwitcher;

    /**
     * Its ID sorts last, so bind checks it only after all ten other lookups have succeeded.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Private, so only bind creates instances, and each argument has already passed its null check
     * and cast.
     */
    private FragmentMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentPoiContainer, @NonNull RelativeLayout headerContainer,
            @NonNull ImageView headerImageView, @NonNull AppCompatTextView headerTitleView,
            @NonNull FrameLayout mapboxContainer, @NonNull UWImageButton mapboxMyLocation,
            @NonNull LinearLayout mapboxOfflineContainer, @NonNull UWImageButton mapboxPoiList,
            @NonNull ProgressBar mapboxProgressBar, @NonNull FrameLayout poiCategorySwitcher,
            @NonNull TabLayout tabLayout) {
        // Stores the references only; the views stay owned by the inflated hierarchy.
        this.rootView = rootView;
        this.fragmentPoiContainer = fragmentPoiContainer;
        this.headerContainer = headerContainer;
        this.headerImageView = headerImageView;
        this.headerTitleView = headerTitleView;
        this.mapboxContainer = mapboxContainer;
        this.mapboxMyLocation = mapboxMyLocation;
        this.mapboxOfflineContainer = mapboxOfflineContainer;
        this.mapboxPoiList = mapboxPoiList;
        this.mapboxProgressBar = mapboxProgressBar;
        this.poiCategorySwitcher = poiCategorySwitcher;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds {@link FragmentMapBinding} to the given {@code rootView}.
     *
     * @param rootView {@link View} to bind to
     * @return {@link FragmentMapBinding} instance
     */
    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // Both locals are reused for every lookup, so the error message always names the ID that
        // was checked last.
        int id;
        View view;
        id = R.id.fragment_poi_container;
        view = CollectionUtils2.findChildView(id, rootView);
        // A null result logs the resource name of the missing ID and returns at once, so only the
        // first missing ID is reported; if header_image_view were absent, the two earlier lookups
        // would succeed and the remaining eight would never run.
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        // Each cast throws ClassCastException if the view under that ID has a different type in
        // the layout.
        FragmentContainerView fragmentPoiContainer = (FragmentContainerView) view;
        id = R.id.header_container;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        RelativeLayout headerContainer = (RelativeLayout) view;
        id = R.id.header_image_view;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        ImageView headerImageView = (ImageView) view;
        id = R.id.header_title_view;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        AppCompatTextView headerTitleView = (AppCompatTextView) view;
        id = R.id.mapbox_container;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        FrameLayout mapboxContainer = (FrameLayout) view;
        id = R.id.mapbox_my_location;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        // UWImageButton comes from the uwcore buttons package, so the layout must use that class
        // or a subclass here.
        UWImageButton mapboxMyLocation = (UWImageButton) view;
        id = R.id.mapbox_offline_container;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        LinearLayout mapboxOfflineContainer = (LinearLayout) view;
        id = R.id.mapbox_poi_list;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        UWImageButton mapboxPoiList = (UWImageButton) view;
        id = R.id.mapbox_progress_bar;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        ProgressBar mapboxProgressBar = (ProgressBar) view;
        id = R.id.poi_category_switcher;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        FrameLayout poiCategorySwitcher = (FrameLayout) view;
        id = R.id.tab_layout;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        TabLayout tabLayout = (TabLayout) view;
        // Arguments follow the constructor's parameter order, which matches the field order.
        return new FragmentMapBinding((ConstraintLayout) rootView, fragmentPoiContainer, headerContainer,
                headerImageView, headerTitleView, mapboxContainer, mapboxMyLocation, mapboxOfflineContainer,
                mapboxPoiList, mapboxProgressBar, poiCategorySwitcher, tabLayout);
    }

    /**
     * Inflate {@link FragmentMapBinding} from the given {@code inflater} into the {@code parent}.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @param parent Parent root view
     * @param attachToParent Whether to attach to parent
     * @return {@link FragmentMapBinding} instance
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while a non-null parent can
        // still supply layout parameters for the root.
        View view = inflater.inflate(R.layout.fragment_map, parent, false);
        // Attaching here instead of through the inflater means the caller must give a non-null
        // parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the optional attach, so the view is already inside the parent when the
        // binding is returned.
        return bind(view);
    }

    /**
     * Inflate {@link FragmentMapBinding} from the given {@code inflater} without a parent.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @return {@link FragmentMapBinding} instance
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from one and is not attached, so the
        // caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }
}
