package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.syvinor.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

/**
 * {@link ViewBinding} implementation for <code>fragment_map_selection_sheet.xml</code>.
 */
public final class FragmentMapSelectionSheetBinding implements ViewBinding {
    /**
     * The fragment_map_selection_sheet layout is a single ComposeView with no child ids, so the
     * root is the only field.
     */
    @NonNull
    private final ComposeView rootView;

    /**
     * Private, so instances are created only in bind, around the inflated root.
     */
    private FragmentMapSelectionSheetBinding(@NonNull ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    /**
     * Binds {@link FragmentMapSelectionSheetBinding} to the given {@code rootView}.
     *
     * @param rootView {@link View} to bind to
     * @return {@link FragmentMapSelectionSheetBinding} instance
     */
    @NonNull
    public static FragmentMapSelectionSheetBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            UWLogger.error("rootView");
            return null;
        }
        // No ids are looked up here. The cast requires the layout root to be a ComposeView, or
        // ClassCastException is thrown.
        return new FragmentMapSelectionSheetBinding((ComposeView) rootView);
    }

    /**
     * Inflate {@link FragmentMapSelectionSheetBinding} from the given {@code inflater} into the {@code parent}.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @param parent Parent root view
     * @param attachToParent Whether to attach to parent
     * @return {@link FragmentMapSelectionSheetBinding} instance
     */
    @NonNull
    public static FragmentMapSelectionSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the ComposeView itself for bind, with parent only supplying layout
        // params. Attaching is done by addView.
        View view = inflater.inflate(R.layout.fragment_map_selection_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Inflate {@link FragmentMapSelectionSheetBinding} from the given {@code inflater} without a parent.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @return {@link FragmentMapSelectionSheetBinding} instance
     */
    @NonNull
    public static FragmentMapSelectionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Any content must be supplied through getRoot, since the binding exposes no other view.
        return inflate(inflater, null, false);
    }
}
