/*
 * Binds the photo viewer layout: a ConstraintLayout root with a close button, a zoomable
 * PhotoView, title and description texts, header and footer rows, a progress loader and an
 * overlay. inflate builds the tree and passes it to bind. bind looks up all eight children in a
 * fixed order, stopping at the first that is absent and reporting its resource name. When all are
 * present they are stored in one binding whose getRoot returns the root.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final AppCompatTextView photoViewDescription;

  @NonNull
  public final RelativeLayout photoViewFooter;

  @NonNull
  public final RelativeLayout photoViewHeader;

  @NonNull
  public final ProgressBar photoViewLoader;

  @NonNull
  public final ConstraintLayout photoViewOverlay;

  @NonNull
  public final AppCompatTextView photoViewTitle;

  private ActivityPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull PhotoView photoView,
      @NonNull AppCompatTextView photoViewDescription, @NonNull RelativeLayout photoViewFooter,
      @NonNull RelativeLayout photoViewHeader, @NonNull ProgressBar photoViewLoader,
      @NonNull ConstraintLayout photoViewOverlay, @NonNull AppCompatTextView photoViewTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.photoView = photoView;
    this.photoViewDescription = photoViewDescription;
    this.photoViewFooter = photoViewFooter;
    this.photoViewHeader = photoViewHeader;
    this.photoViewLoader = photoViewLoader;
    this.photoViewOverlay = photoViewOverlay;
    this.photoViewTitle = photoViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply, then added by addView when
    // asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order; e.g. if photo_view_footer is absent while the three views
      // before it are present, the message names photo_view_footer and the header, loader, overlay
      // and title are never checked.
      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) CollectionUtils2.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // The cast to PhotoView throws ClassCastException if a view with this id exists but is of
      // another type.
      PhotoView photoView = (PhotoView) CollectionUtils2.findChildViewById(id, rootView);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.photo_view_description;
      AppCompatTextView photoViewDescription = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (photoViewDescription == null) {
        break missingId;
      }

      id = R.id.photo_view_footer;
      RelativeLayout photoViewFooter = (RelativeLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (photoViewFooter == null) {
        break missingId;
      }

      id = R.id.photo_view_header;
      RelativeLayout photoViewHeader = (RelativeLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (photoViewHeader == null) {
        break missingId;
      }

      id = R.id.photo_view_loader;
      ProgressBar photoViewLoader = (ProgressBar) CollectionUtils2.findChildViewById(id, rootView);
      if (photoViewLoader == null) {
        break missingId;
      }

      id = R.id.photo_view_overlay;
      ConstraintLayout photoViewOverlay = (ConstraintLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (photoViewOverlay == null) {
        break missingId;
      }

      id = R.id.photo_view_title;
      AppCompatTextView photoViewTitle = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (photoViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; all eight children are non-null by this point.
      return new ActivityPhotoBinding((ConstraintLayout) rootView, closeButton, photoView,
          photoViewDescription, photoViewFooter, photoViewHeader, photoViewLoader, photoViewOverlay,
          photoViewTitle);
    }
    // id holds the last id assigned before the break, which is the missing view's; null is
    // returned only if fail returns.
    UWLogger.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
