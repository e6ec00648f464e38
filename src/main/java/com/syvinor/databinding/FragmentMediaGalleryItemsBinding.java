/*
 * Wraps the gallery items layout so callers get its empty-state text, header container, header
 * image, header title and RecyclerView as typed fields. inflate builds the view tree and delegates
 * to bind, which checks each child in turn and constructs the binding only when all five are
 * found. A missing child is reported by its resource name instead of being stored as null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentMediaGalleryItemsBinding implements ViewBinding {
  /**
   * Reached only through getRoot; because bind casts the root to ConstraintLayout, the layout's
   * top element must be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView galleryNoItems;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final AppCompatTextView headerTitleView;

  @NonNull
  public final RecyclerView list;

  private FragmentMediaGalleryItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView galleryNoItems, @NonNull RelativeLayout headerContainer,
      @NonNull ImageView headerImageView, @NonNull AppCompatTextView headerTitleView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.galleryNoItems = galleryNoItems;
    this.headerContainer = headerContainer;
    this.headerImageView = headerImageView;
    this.headerTitleView = headerTitleView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaGalleryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaGalleryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the same result as
    // attaching during inflation, while still letting bind run on the root view itself.
    View root = inflater.inflate(R.layout.fragment_media_gallery_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaGalleryItemsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step stores the id before its lookup, so on a break the report below names that id; for
    // example, a missing header image leaves id at R.id.header_image_view even though
    // gallery_no_items and header_container were found.
    missingId: {
      id = R.id.gallery_no_items;
      AppCompatTextView galleryNoItems = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (galleryNoItems == null) {
        break missingId;
      }

      id = R.id.header_container;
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

      id = android.R.id.list;
      // The platform id is used, so the layout must declare this RecyclerView with the framework
      // list id, not an app-defined one.
      RecyclerView list = (RecyclerView) ViewFinder.findChild(android.R.id.list, rootView);
      if (list == null) {
        break missingId;
      }

      return new FragmentMediaGalleryItemsBinding((ConstraintLayout) rootView, galleryNoItems,
          headerContainer, headerImageView, headerTitleView, list);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string; if
    // ErrorReporter.report returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report(("Missing required view with ID: ").concat(missingId));
    return null;
  }
}
