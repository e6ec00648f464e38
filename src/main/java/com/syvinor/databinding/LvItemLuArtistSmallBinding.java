/*
 * Wraps the small artist row layout in a view binding. inflate builds the view tree, and bind
 * looks up the guideline, image and name views by id and returns a holder with direct references
 * to them. If any of these views cannot be found, bind logs the resource name of the first absent
 * id and throws NullPointerException.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class LvItemLuArtistSmallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView luArtistImage;

    @NonNull
    public final AppCompatTextView luArtistName;

    /**
     * Private, so every instance comes from bind, which has already found each view.
     */
    private LvItemLuArtistSmallBinding(@NonNull RelativeLayout rootView,
                                       @NonNull Guideline guideline, @NonNull ImageView luArtistImage,
                                       @NonNull AppCompatTextView luArtistName) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.luArtistImage = luArtistImage;
        this.luArtistName = luArtistName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no layout parameters from a parent are applied.
     */
    @NonNull
    public static LvItemLuArtistSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvItemLuArtistSmallBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the row itself; attaching happens below, so bind always
        // receives the row's own root. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(com.syvinor.R.layout.lv_item_lu_artist_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvItemLuArtistSmallBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break the error names the view
        // that was not found.
        int id;
        missingId: {
            id = com.syvinor.R.id.guideline;
            Guideline guideline = (Guideline) CollectionUtils2.findView(com.syvinor.R.id.guideline, rootView);
            if (guideline == null) {
                break missingId;
            }

            id = com.syvinor.R.id.lu_artist_image;
            ImageView luArtistImage = (ImageView) CollectionUtils2.findView(com.syvinor.R.id.lu_artist_image, rootView);
            if (luArtistImage == null) {
                break missingId;
            }

            id = com.syvinor.R.id.lu_artist_name;
            AppCompatTextView luArtistName = (AppCompatTextView) CollectionUtils2.findView(com.syvinor.R.id.lu_artist_name, rootView);
            if (luArtistName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new LvItemLuArtistSmallBinding((RelativeLayout) rootView, guideline, luArtistImage,
                    luArtistName);
        }
        // Reached only when a required view is missing: the error is logged and thrown.
        String missingId = rootView.getResources().getResourceName(id);
        UWLogger.error("Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
