/*
 * Binds a gallery grid cell whose FrameLayout root holds a single image view. inflate creates the
 * cell and passes it to bind. bind looks up the image by id and either returns the binding or logs
 * the missing id's name and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;
import unnamed.CollectionUtils2;

/**
 * Each instance pairs one cell root with its image, both fixed at construction.
 */
public final class GridGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView galleryImage;

  /**
   * Private, and called only from bind after the image lookup succeeds.
   */
  private GridGalleryItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView galleryImage) {
    this.rootView = rootView;
    this.galleryImage = galleryImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the cell root itself is returned. Attaching, when
    // requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.grid_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridGalleryItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The single lookup still uses the labelled block, so a missing gallery_image is reported by
    // name.
    missingId: {
      id = R.id.gallery_image;
      ImageView galleryImage = CollectionUtils2.find(id, rootView);
      if (galleryImage == null) {
        break missingId;
      }

      // The cast requires the bound view to be the FrameLayout root of this layout.
      return new GridGalleryItemBinding((FrameLayout) rootView, galleryImage);
    }
    // getResourceName turns the failed id into a readable name for the log.
    UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
