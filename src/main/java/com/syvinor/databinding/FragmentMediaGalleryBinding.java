/*
 * Wraps the media gallery layout so callers reach its empty-state text view and its RecyclerView
 * through typed fields instead of repeated lookups. Either inflate overload inflates the layout
 * and hands the root to bind, which looks up each child by id and passes what it found to the
 * private constructor. getRoot returns the same view that was given to bind.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentMediaGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView galleryNoItems;

  @NonNull
  public final RecyclerView list;

  private FragmentMediaGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView galleryNoItems, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.galleryNoItems = galleryNoItems;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is done by
    // hand below, so a caller passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaGalleryBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and falling through to the
    // report below; lookups run in field order, so only the first missing id is named.
    missingId: {
      id = R.id.gallery_no_items;
      AppCompatTextView galleryNoItems = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (galleryNoItems == null) {
        break missingId;
      }

      id = android.R.id.list;
      RecyclerView list = (RecyclerView) ViewFinder.findChild(android.R.id.list, rootView);
      if (list == null) {
        break missingId;
      }

      return new FragmentMediaGalleryBinding((ConstraintLayout) rootView, galleryNoItems, list);
    }
    // If the RecyclerView is missing, id still holds android.R.id.list, so the reported name is
    // "android:id/list".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report(("Missing required view with ID: ").concat(missingId));
    return null;
  }
}
