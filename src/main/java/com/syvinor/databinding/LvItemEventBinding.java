/*
 * Abstract data-binding base for lv_item_event. It holds six view references and two bindable
 * variables, a handler and an EventRow item, which subclasses store through setHandler and
 * setItem. The non-deprecated static inflate and bind methods first read
 * BindingMapperHolder.mapper. They then pass a null binding component to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Each
 * getter returns the field's current value.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvinor.R;

import unnamed.BindingMapperHolder;
import unnamed.EventHandler;
import unnamed.EventRow;

public abstract class LvItemEventBinding extends ViewDataBinding {


    // views
    @NonNull
    public final ImageView lvEventArtwork;
    @NonNull
    public final AppCompatTextView lvEventCountdown;
    @NonNull
    public final AppCompatTextView lvEventDate;
    @NonNull
    public final AppCompatTextView lvEventLocation;
    @NonNull
    public final ImageButton lvEventSubscribe;
    @NonNull
    public final AppCompatTextView lvEventTitle;
    // variables
      @Bindable
      protected EventHandler mHandler;
      /**
       * Set by subclasses in setItem; getItem returns the current value and may be null.
       */
      @Bindable
      protected EventRow mItem;

    /**
     * _localFieldCount goes straight to ViewDataBinding; each view argument is stored unchanged in
     * its matching final field.
     */
    public LvItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView lvEventArtwork
    , AppCompatTextView lvEventCountdown
    , AppCompatTextView lvEventDate
    , AppCompatTextView lvEventLocation
    , ImageButton lvEventSubscribe
    , AppCompatTextView lvEventTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvEventArtwork = lvEventArtwork;
        this.lvEventCountdown = lvEventCountdown;
        this.lvEventDate = lvEventDate;
        this.lvEventLocation = lvEventLocation;
        this.lvEventSubscribe = lvEventSubscribe;
        this.lvEventTitle = lvEventTitle;
    }
    /**
     * LvItemEventBindingImpl stores the handler, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setHandler(@Nullable EventHandler Handler);
    @Nullable
    public EventHandler getHandler() {
        return mHandler;
    }

    /**
     * LvItemEventBindingImpl stores the row, sets dirty bit 0x2 and requests a rebind, which
     * updates the bound views.
     */
    public abstract void setItem(@Nullable EventRow Item);
    @Nullable
    public EventRow getItem() {
        return mItem;
    }

    @NonNull
    public static LvItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure it is initialized
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // A null component makes the call fall through to the deprecated overload with root and
        // attachToRoot passed unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LvItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure it is initialized
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Resolves to the deprecated two-argument overload, which inflates with no parent and no
        // attachment.
        return inflate(inflater, null);
    }
    @NonNull
    public static LvItemEventBinding bind(@NonNull View view) {
        // reading the mapper makes sure it is initialized
        androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        // Passing null as the component reaches ViewDataBinding's static bind with this layout's
        // id.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static LvItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds only if the data-binding mapper returns this class's implementation for
        // lv_item_event.
        return (LvItemEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lv_item_event, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LvItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LvItemEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lv_item_event, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LvItemEventBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated lv_item_event layout for the cast to this type
        // to succeed.
        return (LvItemEventBinding)bind(bindingComponent, view, R.layout.lv_item_event);    }
}
