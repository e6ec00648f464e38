/*
 * Abstract data-binding class for the lineup time cell, holding one TextView and a bindable String
 * item whose setter is left to the implementation. The static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or bind with the grid_lu_item_time layout id. They pass a
 * null binding component unless one is given.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvinor.R;

import unnamed.BindingMapperHolder;

public abstract class GridLuItemTimeBinding extends ViewDataBinding {
    @NonNull
    public final TextView gridLuTimeView;

    @Bindable
    protected String mItem;

    public GridLuItemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView gridLuTimeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridLuTimeView = gridLuTimeView;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setItem(@Nullable String Item);

    @Nullable
    public String getItem() {
        return mItem;
    }

    @NonNull
    public static GridLuItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // reads the shared binder mapper; the value itself is unused
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Resolves to the deprecated (inflater, component) overload with a null component, so the
        // view has no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static GridLuItemTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static GridLuItemTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is typed through the generic parameter, so the layout id must map to this
        // binding class.
        return ViewDataBinding.<GridLuItemTimeBinding>inflateInternal(inflater, R.layout.grid_lu_item_time, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GridLuItemTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<GridLuItemTimeBinding>inflateInternal(inflater, R.layout.grid_lu_item_time, null, false, component);
    }

    @NonNull
    public static GridLuItemTimeBinding bind(@NonNull View view) {
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Forwards to the overload below with a null component.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static GridLuItemTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id on the given view, and the result
        // is cast to this type.
        return (GridLuItemTimeBinding)bind(component, view, R.layout.grid_lu_item_time);
    }
}
