/*
 * Abstract data-binding class for a sponsor grid entry, exposing one ImageView and two bindable
 * variables, a SponsorHandler and a Sponsor item. The getters return the stored fields, while the
 * setters are left to an implementation. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with the grid_sponsor_item layout id. They use a null
 * binding component unless one is passed.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvinor.R;
import com.syvinor.uwcore.ktx.database.entities.Sponsor;

import unnamed.BindingMapperHolder;
import unnamed.SponsorHandler;

public abstract class GridSponsorItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView sponsorImage;

    @Bindable
    protected SponsorHandler mHandler;

    @Bindable
    protected Sponsor mItem;

    public GridSponsorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView sponsorImage) {
        super(_bindingComponent, _root, _localFieldCount);
        // The image view comes from the subclass's mapped bindings and stays fixed for the life of
        // the binding.
        this.sponsorImage = sponsorImage;
    }

    /**
     * Left to the subclass; getHandler returns whatever the subclass last stored in mHandler.
     */
    public abstract void setHandler(@Nullable SponsorHandler Handler);

    @Nullable
    public SponsorHandler getHandler() {
        return mHandler;
    }

    /**
     * Left to the subclass; getItem returns whatever the subclass last stored in mItem.
     */
    public abstract void setItem(@Nullable Sponsor Item);

    @Nullable
    public Sponsor getItem() {
        return mItem;
    }

    @NonNull
    public static GridSponsorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // reads the shared binder mapper; the value itself is unused
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Resolves to the (inflater, component) overload with a null component, so the view has no
        // parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static GridSponsorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static GridSponsorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id must map to this binding type for the generic result to hold.
        return ViewDataBinding.<GridSponsorItemBinding>inflateInternal(inflater, R.layout.grid_sponsor_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GridSponsorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the overload above, but with no parent and no attaching.
        return ViewDataBinding.<GridSponsorItemBinding>inflateInternal(inflater, R.layout.grid_sponsor_item, null, false, component);
    }

    @NonNull
    public static GridSponsorItemBinding bind(@NonNull View view) {
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Forwards to the overload below with a null component.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static GridSponsorItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for this layout on the given view, and the result is
        // cast to this type.
        return (GridSponsorItemBinding)bind(component, view, R.layout.grid_sponsor_item);
    }
}
