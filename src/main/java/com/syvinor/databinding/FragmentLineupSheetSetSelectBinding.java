package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

/**
 * {@link ViewBinding} implementation for <code>fragment_lineup_sheet_set_select.xml</code>.
 */
public final class FragmentLineupSheetSetSelectBinding implements ViewBinding {
    /**
     * Holds the views of fragment_lineup_sheet_set_select, looked up once, so callers read fields
     * instead of searching the tree again.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView lineupSheetSetList;

    @NonNull
    public final TextView lineupSheetSetTitle;

    /**
     * Private, so every instance comes from bind and each field holds a view found under the same
     * root.
     */
    private FragmentLineupSheetSetSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView lineupSheetSetList,
            @NonNull TextView lineupSheetSetTitle) {
        this.rootView = rootView;
        this.lineupSheetSetList = lineupSheetSetList;
        this.lineupSheetSetTitle = lineupSheetSetTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds {@link FragmentLineupSheetSetSelectBinding} to the given {@code rootView}.
     *
     * @param rootView {@link View} to bind to
     * @return {@link FragmentLineupSheetSetSelectBinding} instance
     */
    @NonNull
    public static FragmentLineupSheetSetSelectBinding bind(@NonNull View rootView) {
        // The same id and view variables are reused for each lookup, so the log message always
        // names the id that was just searched for.
        int id;
        View view;
        // Lookups run in field order. The first id not found under rootView stops the bind after
        // logging its resource name, and later ids are not checked.
        id = R.id.lineup_sheet_set_list;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        // The layout must declare this id as a RecyclerView; any other type throws
        // ClassCastException here.
        RecyclerView lineupSheetSetList = (RecyclerView) view;
        id = R.id.lineup_sheet_set_title;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        TextView lineupSheetSetTitle = (TextView) view;
        // The layout's top element must be a ConstraintLayout for this cast to succeed.
        return new FragmentLineupSheetSetSelectBinding((ConstraintLayout) rootView, lineupSheetSetList, lineupSheetSetTitle);
    }

    /**
     * Inflate {@link FragmentLineupSheetSetSelectBinding} from the given {@code inflater} into the {@code parent}.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @param parent Parent root view
     * @param attachToParent Whether to attach to parent
     * @return {@link FragmentLineupSheetSetSelectBinding} instance
     */
    @NonNull
    public static FragmentLineupSheetSetSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, which bind needs. The parent
        // still supplies layout params, and addView does the attaching.
        View view = inflater.inflate(R.layout.fragment_lineup_sheet_set_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Inflate {@link FragmentLineupSheetSetSelectBinding} from the given {@code inflater} without a parent.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @return {@link FragmentLineupSheetSetSelectBinding} instance
     */
    @NonNull
    public static FragmentLineupSheetSetSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
