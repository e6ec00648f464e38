/*
 * Abstract data-binding class for one previous-lineup grid entry. It has no view fields of its own
 * and two bindable variables, a PreviousLineupHandler and a PreviousLineup item. The getters
 * return the stored fields, and the setters are left to the implementation, which marks them
 * dirty. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind
 * with the grid_pl_item layout id and a null binding component unless one is given.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvinor.R;
import com.syvinor.uwcore.ktx.database.entities.PreviousLineup;

import unnamed.BindingMapperHolder;
import unnamed.PreviousLineupHandler;

public abstract class GridPlItemBinding extends ViewDataBinding {
    @Bindable
    protected PreviousLineupHandler mHandler;

    @Bindable
    protected PreviousLineup mItem;

    public GridPlItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only the root view exists, so nothing beyond the base state is stored here.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation reads this handler's fragment when the entry is clicked.
     */
    public abstract void setHandler(@Nullable PreviousLineupHandler Handler);

    @Nullable
    public PreviousLineupHandler getHandler() {
        return mHandler;
    }

    public abstract void setItem(@Nullable PreviousLineup Item);

    @Nullable
    public PreviousLineup getItem() {
        return mItem;
    }

    @NonNull
    public static GridPlItemBinding inflate(@NonNull LayoutInflater inflater) {
        // reads the shared binder mapper; the value itself is unused
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Resolves to the (inflater, component) overload with a null component, so the view has no
        // parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static GridPlItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static GridPlItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id must map to this binding type for the generic result to hold.
        return ViewDataBinding.<GridPlItemBinding>inflateInternal(inflater, R.layout.grid_pl_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GridPlItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<GridPlItemBinding>inflateInternal(inflater, R.layout.grid_pl_item, null, false, component);
    }

    @NonNull
    public static GridPlItemBinding bind(@NonNull View view) {
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Forwards to the overload below with a null component.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static GridPlItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for this layout on the view, and the cast assumes it
        // is this type.
        return (GridPlItemBinding)bind(component, view, R.layout.grid_pl_item);
    }
}
