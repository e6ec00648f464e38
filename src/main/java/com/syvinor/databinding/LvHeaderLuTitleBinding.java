/*
 * Declares the data-binding contract for the lv_header_lu_title layout: one AppCompatTextView and
 * a nullable String item that a subclass binds through setItem. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * passing a null component unless one is given. Those calls return the concrete binding for the
 * layout.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syvinor.R;

import unnamed.BindingMapperHolder;

public abstract class LvHeaderLuTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView lvHeaderDay;

  /**
   * Holds the last value passed to setItem; it is null until set, and getItem returns it
   * unchanged.
   */
  protected String mItem;

  public LvHeaderLuTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView lvHeaderDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvHeaderDay = lvHeaderDay;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static LvHeaderLuTitleBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  public static LvHeaderLuTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static LvHeaderLuTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are handed to inflateInternal unchanged, together with this layout
    // id.
    return ViewDataBinding.<LvHeaderLuTitleBinding>inflateInternal(inflater, R.layout.lv_header_lu_title, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LvHeaderLuTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvHeaderLuTitleBinding>inflateInternal(inflater, R.layout.lv_header_lu_title, null, false, component);
  }

  @NonNull
  public static LvHeaderLuTitleBinding bind(@NonNull View view) {
    androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LvHeaderLuTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from lv_header_lu_title, since ViewDataBinding.bind
    // picks the binding class from that layout id.
    return (LvHeaderLuTitleBinding)bind(component, view, R.layout.lv_header_lu_title);
  }
}
