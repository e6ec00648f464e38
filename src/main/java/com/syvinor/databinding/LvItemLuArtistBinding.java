/*
 * Declares the data-binding contract for an artist row of lv_item_lu_artist. It exposes eight
 * views as final fields and five bindable variables: an app event, a notification prompt handler,
 * a local-time flag, a times-visible flag and an event item. Subclasses implement the setters; the
 * getters return the stored fields. The static inflate and bind methods delegate to
 * ViewDataBinding with the lv_item_lu_artist layout, using a null component unless one is passed.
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
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import unnamed.BindingMapperHolder;
import unnamed.EventItem;
import unnamed.NotificationPromptHandler;

public abstract class LvItemLuArtistBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView luArtistImage;

  @NonNull
  public final AppCompatTextView luArtistName;

  @NonNull
  public final RelativeLayout luButtonContainer;

  @NonNull
  public final LinearLayout luDetailsContainer;

  @NonNull
  public final UWImageButton luFavoriteButton;

  @NonNull
  public final AppCompatTextView luSetTime;

  @NonNull
  public final UWButton luSetTimeScheduleButton;

  /**
   * Kept separate from mItem. The two are set and read independently through their own setter and
   * getter.
   */
  @Bindable
  protected UWAppEvent mEvent;

  @Bindable
  protected NotificationPromptHandler mHandler;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false. The getter returns it
   * unchanged, so callers must handle null.
   */
  @Bindable
  protected Boolean mInLocalTime;

  /**
   * Boxed like mInLocalTime, so an unset value reads back as null rather than false.
   */
  @Bindable
  protected Boolean mIsTimesVisible;

  @Bindable
  protected EventItem mItem;

  /**
   * Subclasses pass the view references they cast out of the mapped bindings, and this constructor
   * only stores them. The views are never reassigned afterwards.
   */
  public LvItemLuArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView luArtistImage, AppCompatTextView luArtistName,
      RelativeLayout luButtonContainer, LinearLayout luDetailsContainer,
      UWImageButton luFavoriteButton, AppCompatTextView luSetTime,
      UWButton luSetTimeScheduleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.luArtistImage = luArtistImage;
    this.luArtistName = luArtistName;
    this.luButtonContainer = luButtonContainer;
    this.luDetailsContainer = luDetailsContainer;
    this.luFavoriteButton = luFavoriteButton;
    this.luSetTime = luSetTime;
    this.luSetTimeScheduleButton = luSetTimeScheduleButton;
  }

  public abstract void setEvent(@Nullable UWAppEvent event);

  @Nullable
  public UWAppEvent getEvent() {
    return mEvent;
  }

  public abstract void setHandler(@Nullable NotificationPromptHandler handler);

  @Nullable
  public NotificationPromptHandler getHandler() {
    return mHandler;
  }

  public abstract void setInLocalTime(@Nullable Boolean inLocalTime);

  @Nullable
  public Boolean getInLocalTime() {
    return mInLocalTime;
  }

  public abstract void setIsTimesVisible(@Nullable Boolean isTimesVisible);

  @Nullable
  public Boolean getIsTimesVisible() {
    return mIsTimesVisible;
  }

  public abstract void setItem(@Nullable EventItem item);

  @Nullable
  public EventItem getItem() {
    return mItem;
  }

  @NonNull
  public static LvItemLuArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    // The three-argument overload keeps the caller's root and attach choice and forwards a null
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LvItemLuArtistBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    // With no parent, the view is inflated detached and the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LvItemLuArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires that the binding created for lv_item_lu_artist is a subclass of this type.
    return (LvItemLuArtistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lv_item_lu_artist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LvItemLuArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LvItemLuArtistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lv_item_lu_artist, null, false, component);
  }

  /**
   * Binds a view that was already inflated, passing a null component to the deprecated overload.
   */
  public static LvItemLuArtistBinding bind(@NonNull View view) {
    androidx.databinding.DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LvItemLuArtistBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the lv_item_lu_artist layout id, so the view must have come from
    // that layout for the cast to hold.
    return (LvItemLuArtistBinding)bind(component, view, R.layout.lv_item_lu_artist);
  }
}
