/*
 * Wraps the media parent layout, exposing a header (container, image and title) together with a
 * ViewPager2 and a TabLayout as typed fields. inflate creates the view tree and calls bind, which
 * looks up all five children by id before building the binding. Pairing the pager with the tabs is
 * left to the caller; this class only holds references to them.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentMediaParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final AppCompatTextView headerTitleView;

  @NonNull
  public final ViewPager2 mediaParentPager;

  @NonNull
  public final TabLayout mediaParentTabs;

  private FragmentMediaParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView headerImageView,
      @NonNull AppCompatTextView headerTitleView, @NonNull ViewPager2 mediaParentPager,
      @NonNull TabLayout mediaParentTabs) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.mediaParentPager = mediaParentPager;
    this.mediaParentTabs = mediaParentTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while the actual attach
    // stays under attachToParent; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_media_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaParentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups follow the header first, then pager and tabs; the first null among them ends the
    // block, so with both pager and tabs absent only media_parent_pager is reported.
    missingId: {
      id = R.id.header_container;
      // Each cast assumes the layout declares the matching widget type; a view with this id but a
      // different class throws ClassCastException instead of being reported as missing.
      RelativeLayout headerContainer = (RelativeLayout) ViewFinder.findChild(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = (ImageView) ViewFinder.findChild(id, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView headerTitleView = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.media_parent_pager;
      ViewPager2 mediaParentPager = (ViewPager2) ViewFinder.findChild(id, rootView);
      if (mediaParentPager == null) {
        break missingId;
      }

      id = R.id.media_parent_tabs;
      TabLayout mediaParentTabs = (TabLayout) ViewFinder.findChild(id, rootView);
      if (mediaParentTabs == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each field set by the constructor
      // holds a view from rootView's tree.
      return new FragmentMediaParentBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, mediaParentPager, mediaParentTabs);
    }
    // Converts the last stored id into its resource name for the message; if ErrorReporter.report
    // returns, the caller gets null rather than a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report(("Missing required view with ID: ").concat(missingId));
    return null;
  }
}
