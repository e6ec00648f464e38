/*
 * Wraps the media video layout, whose single child is a RecyclerView under the platform list id.
 * inflate creates the view and calls bind, which finds that child and builds the binding around
 * it.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentMediaVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentMediaVideoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaVideoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = android.R.id.list;
      // Uses the framework list id, so the layout's RecyclerView must be declared with that
      // platform id to be found.
      RecyclerView list = (RecyclerView) ViewFinder.findChild(android.R.id.list, rootView);
      if (list == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentMediaVideoBinding((ConstraintLayout) rootView, list);
    }
    // With only one lookup, id can only be android.R.id.list here, so the message always ends with
    // "android:id/list".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report(("Missing required view with ID: ").concat(missingId));
    return null;
  }
}
