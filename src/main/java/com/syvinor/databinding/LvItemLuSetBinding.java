/*
 * Wraps the lineup set row layout, which holds an accessory image and a title, in a view binding.
 * inflate builds the tree and passes it to bind, which fetches both views by id. When a view is
 * absent, its resource name is logged and null is returned instead of an exception being thrown.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class LvItemLuSetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView lineupSetAccessory;

    @NonNull
    public final TextView lineupSetTitle;

    private LvItemLuSetBinding(@NonNull RelativeLayout rootView,
                               @NonNull ImageView lineupSetAccessory, @NonNull TextView lineupSetTitle
    ) {
        this.rootView = rootView;
        this.lineupSetAccessory = lineupSetAccessory;
        this.lineupSetTitle = lineupSetTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LvItemLuSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvItemLuSetBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added to the parent only when asked; with
        // attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(com.syvinor.R.layout.lv_item_lu_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvItemLuSetBinding bind(@NonNull View rootView) {
        // Records the id of the lookup in progress; a break leaves it on the absent view for the
        // log message.
        int id;
        missingId: {
            id = com.syvinor.R.id.lineup_set_accessory;
            ImageView lineupSetAccessory = (ImageView) CollectionUtils2.findView(com.syvinor.R.id.lineup_set_accessory, rootView);
            if (lineupSetAccessory == null) {
                break missingId;
            }

            id = com.syvinor.R.id.lineup_set_title;
            TextView lineupSetTitle = (TextView) CollectionUtils2.findView(com.syvinor.R.id.lineup_set_title, rootView);
            if (lineupSetTitle == null) {
                break missingId;
            }

            return new LvItemLuSetBinding((RelativeLayout) rootView, lineupSetAccessory,
                    lineupSetTitle);
        }
        // Callers receive null from this path, so the results of both bind and inflate have to be
        // checked before use.
        UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
