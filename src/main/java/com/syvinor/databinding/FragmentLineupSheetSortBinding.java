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
 * {@link ViewBinding} implementation for <code>fragment_lineup_sheet_sort.xml</code>.
 */
public final class FragmentLineupSheetSortBinding implements ViewBinding {
    /**
     * Holds the views of fragment_lineup_sheet_sort, found once, so callers use these fields
     * directly.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView lineupSheetButtonList;

    @NonNull
    public final TextView lineupSheetSortTitle;

    /**
     * Private, so instances only come from bind, with every field taken from one root.
     */
    private FragmentLineupSheetSortBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView lineupSheetButtonList,
            @NonNull TextView lineupSheetSortTitle) {
        this.rootView = rootView;
        this.lineupSheetButtonList = lineupSheetButtonList;
        this.lineupSheetSortTitle = lineupSheetSortTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds {@link FragmentLineupSheetSortBinding} to the given {@code rootView}.
     *
     * @param rootView {@link View} to bind to
     * @return {@link FragmentLineupSheetSortBinding} instance
     */
    @NonNull
    public static FragmentLineupSheetSortBinding bind(@NonNull View rootView) {
        int id;
        View view;
        // Lookups follow field order. A missing id ends the bind at that point, logs the readable
        // resource name and leaves later ids unchecked.
        id = R.id.lineup_sheet_button_list;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        // The layout must give lineup_sheet_button_list a RecyclerView type; a different type
        // throws ClassCastException.
        RecyclerView lineupSheetButtonList = (RecyclerView) view;
        id = R.id.lineup_sheet_sort_title;
        view = CollectionUtils2.findChildView(id, rootView);
        if (view == null) {
            UWLogger.error("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            return null;
        }
        TextView lineupSheetSortTitle = (TextView) view;
        // This cast requires the layout root to be a ConstraintLayout.
        return new FragmentLineupSheetSortBinding((ConstraintLayout) rootView, lineupSheetButtonList, lineupSheetSortTitle);
    }

    /**
     * Inflate {@link FragmentLineupSheetSortBinding} from the given {@code inflater} into the {@code parent}.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @param parent Parent root view
     * @param attachToParent Whether to attach to parent
     * @return {@link FragmentLineupSheetSortBinding} instance
     */
    @NonNull
    public static FragmentLineupSheetSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, inflate returns the inflated root instead of parent, and parent only lends
        // layout params. Attaching is left to addView so bind still gets the layout's root.
        View view = inflater.inflate(R.layout.fragment_lineup_sheet_sort, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Inflate {@link FragmentLineupSheetSortBinding} from the given {@code inflater} without a parent.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @return {@link FragmentLineupSheetSortBinding} instance
     */
    @NonNull
    public static FragmentLineupSheetSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes get no container to turn them into
        // layout params.
        return inflate(inflater, null, false);
    }
}
