/*
 * Binds a layout whose root FrameLayout is itself the horizontal content container. Unlike the
 * other bindings, bind performs no child lookup: it uses the root for both the root field and the
 * content field. It only checks that rootView is non-null, logging and returning null otherwise.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

/**
 * Both fields refer to the same FrameLayout object.
 */
public final class GridLuContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same view as rootView, exposed publicly for adding content, since the container is the
   * layout's root.
   */
  @NonNull
  public final FrameLayout lineupGridHorizontalContent;

  private GridLuContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lineupGridHorizontalContent) {
    this.rootView = rootView;
    this.lineupGridHorizontalContent = lineupGridHorizontalContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.grid_lu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLuContentBinding bind(@NonNull View rootView) {
    // A null view is logged with the text rootView, and null is returned instead of a binding.
    if (rootView == null) {
      UWLogger.error("rootView");
      return null;
    }

    // No id lookup is needed, because the container is the root itself; a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout lineupGridHorizontalContent = (FrameLayout) rootView;

    return new GridLuContentBinding((FrameLayout) rootView, lineupGridHorizontalContent);
  }
}
