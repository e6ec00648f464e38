package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

/**
 * {@link ViewBinding} implementation for <code>fragment_map_poi_list.xml</code>.
 */
public final class FragmentMapPoiListBinding implements ViewBinding {
    /**
     * The fragment_map_poi_list layout is a single RecyclerView, so the root is the only view
     * bound.
     */
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * rootView and list receive the same object, so both fields always point to one RecyclerView.
     */
    private FragmentMapPoiListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    /**
     * Binds {@link FragmentMapPoiListBinding} to the given {@code rootView}.
     *
     * @param rootView {@link View} to bind to
     * @return {@link FragmentMapPoiListBinding} instance
     */
    @NonNull
    public static FragmentMapPoiListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            UWLogger.error("rootView");
            return null;
        }
        // No child search is made here, because the root itself is the list. If the root is not a
        // RecyclerView, this cast throws ClassCastException.
        RecyclerView list = (RecyclerView) rootView;
        return new FragmentMapPoiListBinding((RecyclerView) rootView, list);
    }

    /**
     * Inflate {@link FragmentMapPoiListBinding} from the given {@code inflater} into the {@code parent}.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @param parent Parent root view
     * @param attachToParent Whether to attach to parent
     * @return {@link FragmentMapPoiListBinding} instance
     */
    @NonNull
    public static FragmentMapPoiListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the RecyclerView itself, not parent. Parent still
        // supplies layout params, and addView attaches when asked.
        View view = inflater.inflate(R.layout.fragment_map_poi_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Inflate {@link FragmentMapPoiListBinding} from the given {@code inflater} without a parent.
     *
     * @param inflater {@code LayoutInflater} to use to inflate binding
     * @return {@link FragmentMapPoiListBinding} instance
     */
    @NonNull
    public static FragmentMapPoiListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the RecyclerView's layout_ attributes are not turned into layout
        // params until it is added to a container.
        return inflate(inflater, null, false);
    }
}
