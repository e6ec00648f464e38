/*
 * Abstract data-binding base for lv_item_filter_stage. It holds a stage label TextView and a
 * SwitchCompat, plus two bindable variables, a FilterStageHandler and a StageRow, which subclasses
 * store through the abstract setters. The non-deprecated static inflate and bind methods first
 * read BindingMapperHolder.mapper. They then pass a null component to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvinor.R;

import unnamed.BindingMapperHolder;
import unnamed.FilterStageHandler;
import unnamed.StageRow;

public abstract class LvItemFilterStageBinding extends ViewDataBinding {


    // views
    @NonNull
    public final TextView lineupFilterStageLabel;
    /**
     * The stage switch is exposed as a public final view reference, like the label, for code that
     * needs the widget directly.
     */
    @NonNull
    public final SwitchCompat lineupFilterStageSwitch;
    // variables
      @Bindable
      protected FilterStageHandler mHandler;
      /**
       * Read through getItem and set by subclasses; it may be null.
       */
      @Bindable
      protected StageRow mItem;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and the two views are stored as given.
     */
    public LvItemFilterStageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView lineupFilterStageLabel
    , SwitchCompat lineupFilterStageSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineupFilterStageLabel = lineupFilterStageLabel;
        this.lineupFilterStageSwitch = lineupFilterStageSwitch;
    }
    /**
     * Abstract; the concrete binding decides how a new handler is stored and rebound.
     */
    public abstract void setHandler(@Nullable FilterStageHandler Handler);
    @Nullable
    public FilterStageHandler getHandler() {
        return mHandler;
    }

    /**
     * Abstract; the concrete binding stores the row and schedules its view updates.
     */
    public abstract void setItem(@Nullable StageRow Item);
    @Nullable
    public StageRow getItem() {
        return mItem;
    }

    @NonNull
    public static LvItemFilterStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure it is initialized
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // A null component sends the call to the deprecated overload with root and attachToRoot
        // passed unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LvItemFilterStageBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure it is initialized
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Resolves to the deprecated two-argument overload, which inflates with no parent and no
        // attachment.
        return inflate(inflater, null);
    }
    @NonNull
    public static LvItemFilterStageBinding bind(@NonNull View view) {
        // reading the mapper makes sure it is initialized
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Delegates with a null component to the ViewDataBinding bind call using this layout's id.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static LvItemFilterStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LvItemFilterStageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lv_item_filter_stage, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LvItemFilterStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the mapper returns this class's implementation for
        // lv_item_filter_stage.
        return (LvItemFilterStageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lv_item_filter_stage, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LvItemFilterStageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated lv_item_filter_stage layout for the cast to
        // this type to succeed.
        return (LvItemFilterStageBinding)bind(bindingComponent, view, R.layout.lv_item_filter_stage);    }
}
