/*
 * Declares the data-binding class for an artist cell in a lineup grid. It holds the image, name,
 * set-time and schedule-button views, and four bindable variables: an event, a prompt handler, a
 * local-time flag and an item. The setters are abstract, so a concrete subclass supplies how each
 * value is stored and applied, while the getters here read the protected fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id, and both bind overloads
 * end in ViewDataBinding.bind. The overloads without a component pass null for it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvinor.R;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.layouts.UWMaskedFrameLayout;

import unnamed.NotificationPromptHandler;
import unnamed.EventItem;

/**
 * Abstract, so the inflate and bind methods return an instance of a concrete subclass, cast to
 * this type.
 */
public abstract class GridLuItemArtistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView luArtistImage;

  @NonNull
  public final UWMaskedFrameLayout luArtistImageContainer;

  @NonNull
  public final ConstraintLayout luArtistMain;

  @NonNull
  public final AppCompatTextView luArtistName;

  @NonNull
  public final RelativeLayout luButtonContainer;

  @NonNull
  public final LinearLayout luDetailsContainer;

  @NonNull
  public final AppCompatTextView luSetTime;

  @NonNull
  public final UWButton luSetTimeScheduleButton;

  @Bindable
  protected UWAppEvent mEvent;

  @Bindable
  protected NotificationPromptHandler mHandler;

  /**
   * A nullable Boolean, so getInLocalTime can return null when nothing was set, not just true or
   * false.
   */
  @Bindable
  protected Boolean mInLocalTime;

  @Bindable
  protected EventItem mItem;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * each child view reference.
   */
  public GridLuItemArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView luArtistImage, UWMaskedFrameLayout luArtistImageContainer,
      ConstraintLayout luArtistMain, AppCompatTextView luArtistName,
      RelativeLayout luButtonContainer, LinearLayout luDetailsContainer,
      AppCompatTextView luSetTime, UWButton luSetTimeScheduleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luArtistImage = luArtistImage;
    this.luArtistImageContainer = luArtistImageContainer;
    this.luArtistMain = luArtistMain;
    this.luArtistName = luArtistName;
    this.luButtonContainer = luButtonContainer;
    this.luDetailsContainer = luDetailsContainer;
    this.luSetTime = luSetTime;
    this.luSetTimeScheduleButton = luSetTimeScheduleButton;
  }

  /**
   * Abstract: the concrete subclass defines how a new event is stored.
   */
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

  public abstract void setItem(@Nullable EventItem item);

  @Nullable
  public EventItem getItem() {
    return mItem;
  }

  /**
   * Calls the two-argument overload with a null component, which in turn inflates with no parent
   * and no attachment.
   */
  @NonNull
  public static GridLuItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static GridLuItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static GridLuItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives this layout's id along with the parent, the attach flag and the
    // component, and its result is typed as this binding.
    return ViewDataBinding.<GridLuItemArtistBinding>inflateInternal(inflater, R.layout.grid_lu_item_artist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GridLuItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, but with no parent and attachToRoot false.
    return ViewDataBinding.<GridLuItemArtistBinding>inflateInternal(inflater, R.layout.grid_lu_item_artist, null, false, component);
  }

  @NonNull
  public static GridLuItemArtistBinding bind(@NonNull View view) {
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static GridLuItemArtistBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (GridLuItemArtistBinding)bind(component, view, R.layout.grid_lu_item_artist);
  }
}
