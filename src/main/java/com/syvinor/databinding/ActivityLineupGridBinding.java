/*
 * Binds the lineup grid layout: a ConstraintLayout root with the content frame, grid pager, tab
 * strip, lineup toolbar row, a tab container, the theme background image and an included app bar.
 * inflate builds the tree and passes it to bind. bind checks seven required children in a fixed
 * order and stops at the first one absent, reporting its resource name. When all are present they
 * go into one binding whose getRoot returns the root.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

public final class ActivityLineupGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ViewPager2 lineupGridPager;

  @NonNull
  public final TabLayout lineupGridTabStrip;

  @NonNull
  public final RelativeLayout lineupToolbar;

  @NonNull
  public final ConstraintLayout tabBarTabContainer;

  @NonNull
  public final AppCompatImageView themeBackgroundImageView;

  @NonNull
  public final AppBarBinding toolbar;

  private ActivityLineupGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull ViewPager2 lineupGridPager,
      @NonNull TabLayout lineupGridTabStrip, @NonNull RelativeLayout lineupToolbar,
      @NonNull ConstraintLayout tabBarTabContainer,
      @NonNull AppCompatImageView themeBackgroundImageView, @NonNull AppBarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.lineupGridPager = lineupGridPager;
    this.lineupGridTabStrip = lineupGridTabStrip;
    this.lineupToolbar = lineupToolbar;
    this.tabBarTabContainer = tabBarTabContainer;
    this.themeBackgroundImageView = themeBackgroundImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineupGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineupGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation so parent-derived layout params are kept; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_lineup_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineupGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the report: if both the pager and the tab strip were missing, only
      // lineup_grid_pager would be named, because the block is left at the first gap.
      id = R.id.content;
      FrameLayout content = (FrameLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.lineup_grid_pager;
      ViewPager2 lineupGridPager = (ViewPager2) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupGridPager == null) {
        break missingId;
      }

      id = R.id.lineup_grid_tab_strip;
      TabLayout lineupGridTabStrip = (TabLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupGridTabStrip == null) {
        break missingId;
      }

      id = R.id.lineup_toolbar;
      RelativeLayout lineupToolbar = (RelativeLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupToolbar == null) {
        break missingId;
      }

      id = R.id.tab_bar_tab_container;
      ConstraintLayout tabBarTabContainer = (ConstraintLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (tabBarTabContainer == null) {
        break missingId;
      }

      id = R.id.theme_background_image_view;
      AppCompatImageView themeBackgroundImageView = (AppCompatImageView) CollectionUtils2.findChildViewById(id, rootView);
      if (themeBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout that AppBarBinding
      // binds next.
      View toolbar = CollectionUtils2.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // AppBarBinding.bind resolves the app bar's own children, such as the navigationImage the
      // activities read.
      AppBarBinding binding_toolbar = AppBarBinding.bind(toolbar);

      // The root cast requires a ConstraintLayout root; any other root type throws
      // ClassCastException.
      return new ActivityLineupGridBinding((ConstraintLayout) rootView, content, lineupGridPager,
          lineupGridTabStrip, lineupToolbar, tabBarTabContainer, themeBackgroundImageView,
          binding_toolbar);
    }
    // id still holds the last value assigned, which is the missing view's id; null comes back only
    // if fail returns.
    UWLogger.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
