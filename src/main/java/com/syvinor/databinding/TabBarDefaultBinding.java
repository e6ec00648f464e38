/*
 * Binds the tab_bar_default layout, whose root is itself a UWTabNavigationBar, so getRoot and the
 * tabBar field return the same object. inflate builds the view detached and passes it to bind,
 * which can also wrap a view inflated elsewhere.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;
import com.syvinor.uwcore.navigation.UWTabNavigationBar;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class TabBarDefaultBinding implements ViewBinding {
  @NonNull
  private final UWTabNavigationBar rootView;

  /**
   * Same instance as rootView, exposed under its own name.
   */
  @NonNull
  public final UWTabNavigationBar tabBar;

  private TabBarDefaultBinding(@NonNull UWTabNavigationBar rootView,
      @NonNull UWTabNavigationBar tabBar) {
    this.rootView = rootView;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public UWTabNavigationBar getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_bar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarDefaultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      UWLogger.logError("rootView");
      return null;
    }

    // The root is the tab bar, so no child lookup is needed. A root of another type throws
    // ClassCastException here.
    UWTabNavigationBar tabBar = (UWTabNavigationBar) rootView;

    return new TabBarDefaultBinding((UWTabNavigationBar) rootView, tabBar);
  }
}
