/*
 * Gives typed access to the views of the fragment_social_parent layout: the header container with
 * its image and title, a ViewPager and a UWIconPageTabStrip. Inflation goes through bind, which
 * looks up the five required ids in order and builds the binding only when all are present. On the
 * first absent one it passes a message naming that id to UWLogger.k and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.syvinor.R;
import com.syvinor.uwcore.ui.tabstrip.UWIconPageTabStrip;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentSocialParentBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final RelativeLayout headerContainer;

  public final ImageView headerImageView;

  public final AppCompatTextView headerTitleView;

  public final ViewPager socialParentPager;

  public final UWIconPageTabStrip socialParentTabStrip;

  private FragmentSocialParentBinding(ConstraintLayout rootView, RelativeLayout headerContainer,
      ImageView headerImageView, AppCompatTextView headerTitleView, ViewPager socialParentPager,
      UWIconPageTabStrip socialParentTabStrip) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.socialParentPager = socialParentPager;
    this.socialParentTabStrip = socialParentTabStrip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSocialParentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSocialParentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is forced off so the returned view is the layout root, which bind needs; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_social_parent, parent, false);
    // Needs a non-null parent: a true flag with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSocialParentBinding bind(View rootView) {
    int id;
    // A break from any null check skips the return and lands on the error path, with id still
    // naming the view that failed.
    missingId: {
      id = R.id.header_container;
      RelativeLayout headerContainer = CollectionUtils2.t(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = CollectionUtils2.t(id, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView headerTitleView = CollectionUtils2.t(id, rootView);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.social_parent_pager;
      ViewPager socialParentPager = CollectionUtils2.t(id, rootView);
      if (socialParentPager == null) {
        break missingId;
      }

      // Last lookup; if only the tab strip were absent, the four earlier views would be found and
      // then discarded, and the message would name social_parent_tab_strip.
      id = R.id.social_parent_tab_strip;
      UWIconPageTabStrip socialParentTabStrip = CollectionUtils2.t(id, rootView);
      if (socialParentTabStrip == null) {
        break missingId;
      }

      return new FragmentSocialParentBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, socialParentPager, socialParentTabStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.k("Missing required view with ID: ".concat(missingId));
    // Null means the layout lacks a required view; callers must test for it.
    return null;
  }
}
