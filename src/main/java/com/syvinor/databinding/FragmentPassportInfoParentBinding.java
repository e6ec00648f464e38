/*
 * Turns the fragment_passport_info_parent layout, whose root must be a LinearLayout, into an
 * object holding its tab strip and view pager. inflate builds the tree and passes the root to
 * bind, which looks up the TabLayout first and the ViewPager second. Only when both are found does
 * bind build the binding. If either is missing, bind logs the name of that ID and returns null, so
 * a caller never gets a partial binding.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentPassportInfoParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout infoPagerTabs;

  @NonNull
  public final ViewPager passportInfoPager;

  private FragmentPassportInfoParentBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout infoPagerTabs, @NonNull ViewPager passportInfoPager) {
    this.rootView = rootView;
    this.infoPagerTabs = infoPagerTabs;
    this.passportInfoPager = passportInfoPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportInfoParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassportInfoParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false and then calling addView keeps one path for both cases.
    // The one-argument inflate passes no parent, so the root gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.fragment_passport_info_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportInfoParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_pager_tabs;
      TabLayout infoPagerTabs = (TabLayout) CollectionUtils2.findChildView(id, rootView);
      if (infoPagerTabs == null) {
        break missingId;
      }

      id = R.id.passport_info_pager;
      ViewPager passportInfoPager = (ViewPager) CollectionUtils2.findChildView(id, rootView);
      if (passportInfoPager == null) {
        break missingId;
      }

      return new FragmentPassportInfoParentBinding((LinearLayout) rootView, infoPagerTabs, passportInfoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
