/*
 * Binds the fragment_lineup_list_times layout, which matches the stages layout plus an
 * AppCompatTextView notice for an empty list. inflate builds the tree and delegates to bind. bind
 * resolves six children in the order header container, image, title, list, empty notice, header
 * decoration. It returns a binding only if all six are found; otherwise it logs the first missing
 * id and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;
import com.syvinor.uwcore.adapters.decoration.UWHeaderDecoration;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

/**
 * A view binding object class associated with the fragment_lineup_list_times layout
 */
public final class FragmentLineupListTimesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RelativeLayout headerContainer;

  public final ImageView headerImageView;

  public final AppCompatTextView headerTitleView;

  public final RecyclerView list;

  /**
   * Bound like any other child; nothing here sets its visibility or text, so showing it when the
   * list is empty is up to the caller.
   */
  public final AppCompatTextView listEmptyNotice;

  /**
   * The layout must declare a view of class UWHeaderDecoration under list_header_view, or the cast
   * in bind throws.
   */
  public final UWHeaderDecoration listHeaderView;

  private FragmentLineupListTimesBinding(ConstraintLayout rootView,
      RelativeLayout headerContainer, ImageView headerImageView,
      AppCompatTextView headerTitleView, RecyclerView list,
      AppCompatTextView listEmptyNotice, UWHeaderDecoration listHeaderView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.list = list;
    this.listEmptyNotice = listEmptyNotice;
    this.listHeaderView = listHeaderView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLineupListTimesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLineupListTimesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lineup_list_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLineupListTimesBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.header_container;
      RelativeLayout headerContainer = (RelativeLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = (ImageView) CollectionUtils2.findChildViewById(id, rootView);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.header_title_view;
      AppCompatTextView headerTitleView = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (headerTitleView == null) {
        break missingId;
      }

      // The RecyclerView is found under the framework id android.R.id.list, not an app id.
      id = android.R.id.list;
      RecyclerView list = (RecyclerView) CollectionUtils2.findChildViewById(id, rootView);
      if (list == null) {
        break missingId;
      }

      // headerTitleView and listEmptyNotice are both AppCompatTextView, so swapping them in the
      // constructor call would still compile; keep both calls in the same order.
      id = R.id.list_empty_notice;
      AppCompatTextView listEmptyNotice = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (listEmptyNotice == null) {
        break missingId;
      }

      id = R.id.list_header_view;
      UWHeaderDecoration listHeaderView = (UWHeaderDecoration) CollectionUtils2.findChildViewById(id, rootView);
      if (listHeaderView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentLineupListTimesBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, list, listEmptyNotice, listHeaderView);
    }
    // Example: with list_empty_notice absent, five lookups succeed, the sixth fails, its name is
    // logged, and list_header_view is never checked.
    UWLogger.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
