/*
 * Declares the base binding for a point-of-interest list row, with an icon button, an image, a
 * title text and handler and item variables. The generated subclass implements the abstract
 * setters. The static inflate and bind methods look up the layout through ViewDataBinding, which
 * creates the concrete binding for it. Each overload without a component first reads the shared
 * mapper from BindingMapperHolder, then forwards to the deprecated overload with a null component.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.AnnotationWithGroup;
import unnamed.BindingMapperHolder;
import unnamed.PoiHandler;

public abstract class LvItemPoiBinding extends ViewDataBinding {
  @NonNull
  public final UWImageButton icon;

  @NonNull
  public final ImageView poiImage;

  @NonNull
  public final AppCompatTextView text1;

  /**
   * Written by the subclass setters and read again by its click callbacks.
   */
  protected PoiHandler mHandler;

  protected AnnotationWithGroup mItem;

  public LvItemPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UWImageButton icon, ImageView poiImage, AppCompatTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.poiImage = poiImage;
    this.text1 = text1;
  }

  public abstract void setHandler(@Nullable PoiHandler handler);

  @Nullable
  public PoiHandler getHandler() {
    return mHandler;
  }

  public abstract void setItem(@Nullable AnnotationWithGroup item);

  @Nullable
  public AnnotationWithGroup getItem() {
    return mItem;
  }

  @NonNull
  public static LvItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the shared mapper makes sure its holder is set up first.
    DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    // Forwards with a null component, which inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static LvItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reading the shared mapper makes sure its holder is set up first.
    DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static LvItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<LvItemPoiBinding>inflateInternal(inflater, R.layout.lv_item_poi, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LvItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LvItemPoiBinding>inflateInternal(inflater, R.layout.lv_item_poi, null, false, component);
  }

  @NonNull
  public static LvItemPoiBinding bind(@NonNull View view) {
    // Reading the shared mapper makes sure its holder is set up first.
    DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LvItemPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind creates the binding for this layout over an already inflated view.
    return (LvItemPoiBinding)bind(component, view, R.layout.lv_item_poi);
  }
}
