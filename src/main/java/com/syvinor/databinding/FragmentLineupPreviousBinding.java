/*
 * Binds fragment_lineup_previous, whose root is itself a RecyclerView, so bind does no child
 * lookups. inflate builds the view and bind wraps it, returning null only for a null root.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;

/**
 * A view binding object class associated with the fragment_lineup_previous layout
 */
public final class FragmentLineupPreviousBinding implements ViewBinding {
  /**
   * After bind, rootView and luPreviousGrid refer to the same RecyclerView instance.
   */
  private final RecyclerView rootView;

  public final RecyclerView luPreviousGrid;

  private FragmentLineupPreviousBinding(RecyclerView rootView,
      RecyclerView luPreviousGrid) {
    this.rootView = rootView;
    this.luPreviousGrid = luPreviousGrid;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentLineupPreviousBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLineupPreviousBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below does the attaching and fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lineup_previous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLineupPreviousBinding bind(View rootView) {
    // The root view itself is the grid
    if (rootView != null) {
      // A non-null root of another class throws ClassCastException here instead of returning null.
      RecyclerView view = (RecyclerView) rootView;

      return new FragmentLineupPreviousBinding(view, view);
    }
    // Only a null root reaches here; the message is the literal text rootView, not a resource
    // name, because no id was looked up.
    UWLogger.logError("rootView");
    return null;
  }
}
