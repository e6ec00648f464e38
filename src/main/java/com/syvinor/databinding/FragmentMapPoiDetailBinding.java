/*
 * Turns the inflated fragment_map_poi_detail layout into one object whose final fields hold its
 * nineteen required views, each cast to its widget type. Both inflate overloads inflate the
 * layout, optionally attach it to a parent, and hand the root to bind. bind walks the IDs in
 * alphabetical order, which is also the field and constructor order, logs and returns at the first
 * ID that yields no view, and otherwise builds the instance through the private constructor.
 * Nothing else is stored, and getRoot returns the root that bind cast to ConstraintLayout.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.layouts.UWMaskedFrameLayout;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

/**
 * {@link ViewBinding} implementation for <code>fragment_map_poi_detail.xml</code>.
 */
public final class FragmentMapPoiDetailBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to ConstraintLayout, so the layout's top element
     * must be that class or a subclass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Guideline draws nothing and only positions constraints, yet it is a
     * required lookup, and being first alphabetically, removing it makes bind fail before anything
     * else is checked.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Uses the same IDs and types as headerContainer, headerImageView and headerTitleView in
     * FragmentMapBinding; this binding resolves them against its own root.
     */
    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final ImageView headerImageView;

    @NonNull
    public final AppCompatTextView headerTitleView;

    /**
     * A FrameLayout, separate from the RelativeLayout headerContainer; both must be present for
     * bind to succeed.
     */
    @NonNull
    public final FrameLayout poiHeaderContainer;

    /**
     * A plain ImageView, while poiImageButton right after it is a UWImageButton; the casts in bind
     * depend on each ID keeping its own widget type in the layout.
     */
    @NonNull
    public final ImageView poiImage;

    @NonNull
    public final UWImageButton poiImageButton;

    @NonNull
    public final RelativeLayout poiImageHolder;

    /**
     * Its type comes from the uwcore layouts package, so the element under poi_image_mask must be
     * that class or a subclass.
     */
    @NonNull
    public final UWMaskedFrameLayout poiImageMask;

    /**
     * The only UWButton here; every other button field is a UWImageButton.
     */
    @NonNull
    public final UWButton poiMarkerMap;

    @NonNull
    public final UWImageButton poiMenuImageButton;

    /**
     * Paired with poiMenuImageButton the way poiImageHolder is paired with poiImageButton; both
     * holders are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout poiMenuImageHolder;

    @NonNull
    public final AppCompatTextView poiName;

    @NonNull
    public final UWImageButton poiSocialFacebook;

    /**
     * Its ID sorts in the middle of the social button IDs, so the field, parameter and lookup
     * order all place this holder between the first social button and the other three.
     */
    @NonNull
    public final LinearLayout poiSocialHolder;

    @NonNull
    public final UWImageButton poiSocialInstagram;

    @NonNull
    public final UWImageButton poiSocialTwitter;

    @NonNull
    public final UWImageButton poiSocialWebsite;

    /**
     * Its ID sorts last, so bind checks it only after the eighteen other lookups have passed.
     */
    @NonNull
    public final UWHTMLTextView poiText;

    /**
     * Private, so only bind builds instances; it takes six UWImageButton, three RelativeLayout,
     * two ImageView and two AppCompatTextView parameters, and swapping two of the same type still
     * compiles.
     */
    private FragmentMapPoiDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull RelativeLayout headerContainer,
            @NonNull ImageView headerImageView, @NonNull AppCompatTextView headerTitleView,
            @NonNull FrameLayout poiHeaderContainer, @NonNull ImageView poiImage,
            @NonNull UWImageButton poiImageButton, @NonNull RelativeLayout poiImageHolder,
            @NonNull UWMaskedFrameLayout poiImageMask, @NonNull UWButton poiMarkerMap,
            @NonNull UWImageButton poiMenuImageButton, @NonNull RelativeLayout poiMenuImageHolder,
            @NonNull AppCompatTextView poiName, @NonNull UWImageButton poiSocialFacebook,
            @NonNull LinearLayout poiSocialHolder, @NonNull UWImageButton poiSocialInstagram,
            @NonNull UWImageButton poiSocialTwitter, @NonNull UWImageButton poiSocialWebsite,
            @NonNull UWHTMLTextView poiText) {
        // Only references are stored; the views remain owned by the inflated hierarchy.
        this.rootView = rootView;
        this.guideline = guideline;
        this.headerContainer = headerContainer;
        this.headerImageView = headerImageView;
        this.headerTitleView = headerTitleView;
        this.poiHeaderContainer = poiHeaderContainer;
        this.poiImage = poiImage;
        this.poiImageButton = poiImageButton;
        this.poiImageHolder = poiImageHolder;
        this.poiImageMask = poiImageMask;
        this.poiMarkerMap = poiMarkerMap;
        this.poiMenuImageButton = poiMenuImageButton;
        this.poiMenuImageHolder = poiMenuImageHolder;
        this.poiName = poiName;
        this.poiSocialFacebook = poiSocialFacebook;
        this.poiSocialHolder = poiSocialHolder;
        this.poiSocialInstagram = poiSocialInstagram;
        this.poiSocialTwitter = poiSocialTwitter;
        this.poiSocialWebsite = poiSocialWebsite;
        this.poiText = poiText;
    }

    /**
     * Returns the root typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds {@link FragmentMapPoiDetailBinding} to the given {@code rootView}.
     *
     * @param rootView {@link View} to bind to
     * @return {@link FragmentMapPoiDetailBinding} instance
     */
    @NonNull
    public static FragmentMapPoiDetailBinding bind(@NonNull View rootView) {
        // Both locals are reused for every lookup, so the log line always names the ID being
        // checked at that moment.
        int id;
        View view;
        // Lookups run alphabetically by ID, so a failure reports the alphabetically first missing
        // ID.
        id = R.id.guideline;
        view = CollectionUtils2.findChildView(id, rootView);
        // On null, the resource name of the ID is logged and bind returns at once; if poi_name
        // were absent, the twelve earlier lookups would succeed and the six after it would never
        // run.
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        // Each cast throws ClassCastException if the layout uses an unrelated type under that ID.
        Guideline guideline = (Guideline) view;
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
        id = R.id.poi_header_container;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        FrameLayout poiHeaderContainer = (FrameLayout) view;
        id = R.id.poi_image;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        ImageView poiImage = (ImageView) view;
        id = R.id.poi_image_button;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        UWImageButton poiImageButton = (UWImageButton) view;
        id = R.id.poi_image_holder;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        RelativeLayout poiImageHolder = (RelativeLayout) view;
        id = R.id.poi_image_mask;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        // The element under poi_image_mask must be a UWMaskedFrameLayout or a subclass for this
        // cast to pass.
        UWMaskedFrameLayout poiImageMask = (UWMaskedFrameLayout) view;
        id = R.id.poi_marker_map;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        // Cast to UWButton, not UWImageButton, matching the poiMarkerMap field type.
        UWButton poiMarkerMap = (UWButton) view;
        id = R.id.poi_menu_image_button;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        UWImageButton poiMenuImageButton = (UWImageButton) view;
        id = R.id.poi_menu_image_holder;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        RelativeLayout poiMenuImageHolder = (RelativeLayout) view;
        id = R.id.poi_name;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        AppCompatTextView poiName = (AppCompatTextView) view;
        id = R.id.poi_social_facebook;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        // First of the four social image buttons; poi_social_holder is looked up next, between
        // this one and the other three.
        UWImageButton poiSocialFacebook = (UWImageButton) view;
        id = R.id.poi_social_holder;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        LinearLayout poiSocialHolder = (LinearLayout) view;
        id = R.id.poi_social_instagram;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        UWImageButton poiSocialInstagram = (UWImageButton) view;
        id = R.id.poi_social_twitter;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        UWImageButton poiSocialTwitter = (UWImageButton) view;
        id = R.id.poi_social_website;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        UWImageButton poiSocialWebsite = (UWImageButton) view;
        id = R.id.poi_text;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        // The last cast; only after it has passed are all nineteen views known to be non-null and
        // correctly typed.
        UWHTMLTextView poiText = (UWHTMLTextView) view;
        // The root is cast here, after every child lookup, and the arguments follow the
        // constructor's alphabetical parameter order.
        return new FragmentMapPoiDetailBinding((ConstraintLayout) rootView, guideline, headerContainer,
                headerImageView, headerTitleView, poiHeaderContainer, poiImage, poiImageButton, poiImageHolder,
                poiImageMask, poiMarkerMap, poiMenuImageButton, poiMenuImageHolder, poiName, poiSocialFacebook,
                poiSocialHolder, poiSocialInstagram, poiSocialTwitter, poiSocialWebsite, poiText);
    }

    /**
     * Inflate {@link FragmentMapPoiDetailBinding} from the given {@code inflater} into the {@code parent}.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @param parent Parent root view
     * @param attachToParent Whether to attach to parent
     * @return {@link FragmentMapPoiDetailBinding} instance
     */
    @NonNull
    public static FragmentMapPoiDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the code below, while a non-null parent can still
        // supply layout parameters for the root.
        View view = inflater.inflate(R.layout.fragment_map_poi_detail, parent, false);
        // Attaching through addView means attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the optional attach, so the view is already inside the parent when the
        // binding is returned.
        return bind(view);
    }

    /**
     * Inflate {@link FragmentMapPoiDetailBinding} from the given {@code inflater} without a parent.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @return {@link FragmentMapPoiDetailBinding} instance
     */
    @NonNull
    public static FragmentMapPoiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters and is not attached; the
        // caller adds getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }
}
