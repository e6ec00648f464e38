/*
 * Binds the app_bar layout, whose root is a Toolbar, to typed fields for its navigation image,
 * title and button areas. bind checks each ID under the root in turn and, at the first absent one,
 * logs its name and returns null. ActivityTabHolderBinding and ActivityWebviewBinding call bind on
 * a view found inside their own layouts and keep the result as a nested binding.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

/**
 * A view binding class for the layout file {@code app_bar.xml}.
 * <p>It contains all view elements with an ID for direct reference, as well as helper methods
 * such as {@link #inflate(LayoutInflater)} and {@link #bind(View)}.
 */
public final class AppBarBinding implements ViewBinding {
    /**
     * The Toolbar root; bind stores the same object again in toolbar.
     */
    private final Toolbar rootView;

    public final AppCompatImageView navigationImage;

    public final LinearLayout navigationLeftBarButtons;

    public final RelativeLayout navigationNavigationIndicator;

    public final LinearLayout navigationRightBarButtons;

    public final AppCompatTextView navigationTitle;

    /**
     * Not looked up by ID: it is the root view itself, so toolbar and getRoot() are the same
     * object.
     */
    public final Toolbar toolbar;

    private AppBarBinding(Toolbar rootView, AppCompatImageView navigationImage,
            LinearLayout navigationLeftBarButtons,
            RelativeLayout navigationNavigationIndicator,
            LinearLayout navigationRightBarButtons,
            AppCompatTextView navigationTitle, Toolbar toolbar) {
        this.rootView = rootView;
        this.navigationImage = navigationImage;
        this.navigationLeftBarButtons = navigationLeftBarButtons;
        this.navigationNavigationIndicator = navigationNavigationIndicator;
        this.navigationRightBarButtons = navigationRightBarButtons;
        this.navigationTitle = navigationTitle;
        this.toolbar = toolbar;
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    public static AppBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; inflation itself never attaches, so
     * root stays the Toolbar rather than becoming the parent.
     */
    public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a Toolbar, since it is cast at the toolbar step after the five ID lookups
     * and again in the constructor call. The IDs here use camelCase names such as
     * R.id.navigationTitle, unlike the snake_case IDs of the activity layouts.
     */
    public static AppBarBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.navigationImage;
            AppCompatImageView navigationImage = (AppCompatImageView) CollectionUtils2.findView(id, rootView);
            if (navigationImage == null) {
                break missingId;
            }

            id = R.id.navigationLeftBarButtons;
            LinearLayout navigationLeftBarButtons = (LinearLayout) CollectionUtils2.findView(id, rootView);
            if (navigationLeftBarButtons == null) {
                break missingId;
            }

            id = R.id.navigationNavigationIndicator;
            RelativeLayout navigationNavigationIndicator = (RelativeLayout) CollectionUtils2.findView(id, rootView);
            if (navigationNavigationIndicator == null) {
                break missingId;
            }

            id = R.id.navigationRightBarButtons;
            LinearLayout navigationRightBarButtons = (LinearLayout) CollectionUtils2.findView(id, rootView);
            if (navigationRightBarButtons == null) {
                break missingId;
            }

            id = R.id.navigationTitle;
            AppCompatTextView navigationTitle = (AppCompatTextView) CollectionUtils2.findView(id, rootView);
            if (navigationTitle == null) {
                break missingId;
            }

            // Reuses the root instead of a lookup, so there is no null check for it.
            Toolbar toolbar = (Toolbar) rootView;

            return new AppBarBinding((Toolbar) rootView, navigationImage, navigationLeftBarButtons,
                    navigationNavigationIndicator, navigationRightBarButtons, navigationTitle,
                    toolbar);
        }
        // For example, if navigationTitle is the only absent view, the four earlier lookups
        // succeed, id ends as R.id.navigationTitle, and its resource name is logged before null is
        // returned.
        UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
