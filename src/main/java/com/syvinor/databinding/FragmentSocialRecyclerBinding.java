/*
 * Binds the fragment_social_recycler layout: a RecyclerView list, a swipe-refresh container, a
 * notice text and the root itself. bind resolves the three child ids in order, then reuses the
 * root as topLayout. If a child lookup gives null, the id's name goes to UWLogger.k and null is
 * returned.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentSocialRecyclerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView list;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView socialNoticeTextView;

  public final ConstraintLayout topLayout;

  private FragmentSocialRecyclerBinding(ConstraintLayout rootView, RecyclerView list,
      SwipeRefreshLayout refreshLayout, TextView socialNoticeTextView,
      ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.socialNoticeTextView = socialNoticeTextView;
    this.topLayout = topLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSocialRecyclerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSocialRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is off during inflation so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_social_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSocialRecyclerBinding bind(View rootView) {
    int id;
    missingId: {
      // This is the framework id android.R.id.list, not an app id, so a failure here is reported
      // under the android package, as android:id/list.
      id = android.R.id.list;
      RecyclerView list = CollectionUtils2.t(id, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = CollectionUtils2.t(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.social_notice_text_view;
      TextView socialNoticeTextView = CollectionUtils2.t(id, rootView);
      if (socialNoticeTextView == null) {
        break missingId;
      }

      // topLayout is the root itself rather than a looked-up child, so it and getRoot() are the
      // same object and no null check is needed.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new FragmentSocialRecyclerBinding((ConstraintLayout) rootView, list, refreshLayout,
          socialNoticeTextView, topLayout);
    }
    // id still names the failed lookup; topLayout can never be the reported one because it is not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.k("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
