/*
 * Declares the data-binding contract for a liveset row: the views of lv_item_liveset exposed as
 * final fields, plus two bindable variables, a selection handler and a Liveset item. Subclasses
 * supply the setters, which store a variable and schedule a rebind; the getters here return the
 * stored values. Each static inflate and bind method ends in ViewDataBinding's inflateInternal or
 * bind with the lv_item_liveset layout, using a null component unless one is passed.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvinor.R;
import com.syvinor.uwcore.ktx.database.entities.Liveset;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.BindingMapperHolder;
import unnamed.LivesetSelectionHandler;

public abstract class LvItemLivesetBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView lsArtistImage;

  @NonNull
  public final AppCompatTextView lsArtistName;

  @NonNull
  public final RelativeLayout lsButtonContainer;

  @NonNull
  public final AppCompatTextView lsDayInfo;

  @NonNull
  public final LinearLayout lsDetailsContainer;

  @NonNull
  public final AppCompatTextView lsStageName;

  @NonNull
  public final UWImageButton luFavoriteButton;

  /**
   * In LvItemLivesetBindingImpl this is read only inside the click callback, never when the views
   * are refreshed.
   */
  @Bindable
  protected LivesetSelectionHandler mHandler;

  /**
   * LvItemLivesetBindingImpl takes the artist image, title, stage name and date shown by the row
   * from this item.
   */
  @Bindable
  protected Liveset mItem;

  /**
   * The field count and view arguments come from the subclass constructor, which casts them out of
   * the mapped bindings array. This constructor only stores them.
   */
  public LvItemLivesetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView lsArtistImage, AppCompatTextView lsArtistName,
      RelativeLayout lsButtonContainer, AppCompatTextView lsDayInfo,
      LinearLayout lsDetailsContainer, AppCompatTextView lsStageName,
      UWImageButton luFavoriteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.lsArtistImage = lsArtistImage;
    this.lsArtistName = lsArtistName;
    this.lsButtonContainer = lsButtonContainer;
    this.lsDayInfo = lsDayInfo;
    this.lsDetailsContainer = lsDetailsContainer;
    this.lsStageName = lsStageName;
    this.luFavoriteButton = luFavoriteButton;
  }

  public abstract void setHandler(@Nullable LivesetSelectionHandler handler);

  @Nullable
  public LivesetSelectionHandler getHandler() {
    return mHandler;
  }

  public abstract void setItem(@Nullable Liveset item);

  @Nullable
  public Liveset getItem() {
    return mItem;
  }

  @NonNull
  public static LvItemLivesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    // Forwards to the deprecated four-argument overload with a null binding component, keeping the
    // caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LvItemLivesetBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LvItemLivesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates lv_item_liveset and returns the binding created for it, cast to
    // this type. attachToRoot decides whether the new view is added to root.
    return (LvItemLivesetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lv_item_liveset, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LvItemLivesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LvItemLivesetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lv_item_liveset, null, false, component);
  }

  /**
   * Binds a view that was already inflated, passing a null component to the deprecated overload.
   */
  public static LvItemLivesetBinding bind(@NonNull View view) {
    androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LvItemLivesetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from lv_item_liveset, since the binding is looked up
    // for that layout id.
    return (LvItemLivesetBinding)bind(component, view, R.layout.lv_item_liveset);
  }
}
