/*
 * Binds the fragment_lineup_parent layout: a FrameLayout child container plus a header of
 * container, image and title under a ConstraintLayout root. inflate builds the tree and hands it
 * to bind, which looks up the four children in the order child container, header container, image,
 * title. The binding is built only if all are present; otherwise the first missing id is logged
 * and null is returned.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

/**
 * A view binding object class associated with the fragment_lineup_parent layout
 */
public final class FragmentLineupParentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Exposed as a FrameLayout; bind only finds and stores it and puts nothing inside.
   */
  public final FrameLayout childContainer;

  public final RelativeLayout headerContainer;

  public final ImageView headerImageView;

  public final AppCompatTextView headerTitleView;

  private FragmentLineupParentBinding(ConstraintLayout rootView,
      FrameLayout childContainer, RelativeLayout headerContainer,
      ImageView headerImageView, AppCompatTextView headerTitleView) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLineupParentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLineupParentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below does the attaching and fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lineup_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLineupParentBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    missingId: {
      // Looked up first, so when it is absent the error names child_container and none of the
      // header views are looked up.
      id = R.id.child_container;
      FrameLayout childContainer = (FrameLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (childContainer == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentLineupParentBinding((ConstraintLayout) rootView, childContainer,
          headerContainer, headerImageView, headerTitleView);
    }
    // id holds whichever of the four lookups failed, e.g. header_title_view when only the title is
    // absent.
    UWLogger.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
