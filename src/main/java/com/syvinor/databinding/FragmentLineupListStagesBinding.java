/*
 * Binds the fragment_lineup_list_stages layout: a header area of container, image and title, a
 * RecyclerView, and a UWHeaderDecoration view under a ConstraintLayout root. inflate builds the
 * tree and delegates to bind, which resolves the five children in the order header container,
 * image, title, list, header decoration. The binding is created only if every lookup succeeds;
 * otherwise the first missing id is logged and null is returned.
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
 * A view binding object class associated with the fragment_lineup_list_stages layout
 */
public final class FragmentLineupListStagesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RelativeLayout headerContainer;

  public final ImageView headerImageView;

  public final AppCompatTextView headerTitleView;

  public final RecyclerView list;

  /**
   * Found as a child view and cast to UWHeaderDecoration, so the layout must declare a view of
   * that class under list_header_view.
   */
  public final UWHeaderDecoration listHeaderView;

  private FragmentLineupListStagesBinding(ConstraintLayout rootView,
      RelativeLayout headerContainer, ImageView headerImageView,
      AppCompatTextView headerTitleView, RecyclerView list,
      UWHeaderDecoration listHeaderView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.list = list;
    this.listHeaderView = listHeaderView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLineupListStagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLineupListStagesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below does the attaching and fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lineup_list_stages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLineupListStagesBinding bind(View rootView) {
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

      // The list uses the platform id android.R.id.list, while the other four children use app ids
      // from R.
      id = android.R.id.list;
      RecyclerView list = (RecyclerView) CollectionUtils2.findChildViewById(id, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_header_view;
      // A view under this id that is of another class makes the cast throw ClassCastException
      // instead of yielding null.
      UWHeaderDecoration listHeaderView = (UWHeaderDecoration) CollectionUtils2.findChildViewById(id, rootView);
      if (listHeaderView == null) {
        break missingId;
      }

      // The arguments are passed by position and the header fields differ in type, so a misordered
      // call here fails to compile rather than binding the wrong view.
      return new FragmentLineupListStagesBinding((ConstraintLayout) rootView, headerContainer,
          headerImageView, headerTitleView, list, listHeaderView);
    }
    // If, say, header_image_view is absent, id still holds it, the error names it, and the title,
    // list and decoration are never looked up.
    UWLogger.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
