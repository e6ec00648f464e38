/*
 * Plain view binding for the lineup stage header, whose root view is itself the title TextView, so
 * both fields refer to the same view. inflate never lets the inflater attach the view; it adds the
 * view to the parent itself when asked and then hands the result to bind.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;

import unnamed.NullChecks;
import androidx.viewbinding.ViewBinding;

public final class GridLuItemHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView gridLuStageTitle;

    private GridLuItemHeaderBinding(@NonNull TextView rootView,
                                    @NonNull TextView gridLuStageTitle) {
        this.rootView = rootView;
        this.gridLuStageTitle = gridLuStageTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static GridLuItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridLuItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, or the addView call below throws.
        View root = inflater.inflate(R.layout.grid_lu_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridLuItemHeaderBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // No child lookup is needed because the root is cast to TextView; any other view type
            // fails with ClassCastException.
            TextView gridLuStageTitle = (TextView) rootView;

            return new GridLuItemHeaderBinding((TextView) rootView, gridLuStageTitle);
        }
        // A null rootView is reported to NullChecks by its parameter name.
        NullChecks.throwNullParameter("rootView");
        return null;
    }
}
