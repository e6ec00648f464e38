/*
 * Declares the data-binding contract for the lv_header_ls_stage layout: one AppCompatTextView and
 * a nullable Stage item whose subclass decides how it is shown. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * and those calls return the concrete binding for the layout. The overloads without a component
 * pass null. Callers set the item through setItem, and getItem returns the last value stored in
 * mItem.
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
import com.syvinor.uwcore.ktx.database.entities.Stage;

import unnamed.BindingMapperHolder;

public abstract class LvHeaderLsStageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView lvHeaderStage;

  /**
   * Written by the subclass's setItem; null until an item is set.
   */
  protected Stage mItem;

  public LvHeaderLsStageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView lvHeaderStage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvHeaderStage = lvHeaderStage;
  }

  public abstract void setItem(@Nullable Stage item);

  @Nullable
  public Stage getItem() {
    return mItem;
  }

  @NonNull
  public static LvHeaderLsStageBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  public static LvHeaderLsStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static LvHeaderLsStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent go straight to inflateInternal together with the layout id, so
    // attaching is left to the library.
    return ViewDataBinding.<LvHeaderLsStageBinding>inflateInternal(inflater, R.layout.lv_header_ls_stage, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LvHeaderLsStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LvHeaderLsStageBinding>inflateInternal(inflater, R.layout.lv_header_ls_stage, null, false, component);
  }

  @NonNull
  public static LvHeaderLsStageBinding bind(@NonNull View view) {
    androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LvHeaderLsStageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LvHeaderLsStageBinding)bind(component, view, R.layout.lv_header_ls_stage);
  }
}
