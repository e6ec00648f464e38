/*
 * Wraps the events screen layout, a FrameLayout root with one RecyclerView. The inflate overloads
 * build the tree from R.layout.fragment_events and pass it to bind, which looks up the list and
 * constructs the binding only if it is found.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import unnamed.ErrorHandler;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewFinder;

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentEventsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      // The list uses the platform id android.R.id.list, not an app-defined id, so the layout must
      // declare it with that framework id.
      id = android.R.id.list;
      RecyclerView list = (RecyclerView) ViewFinder.find(id, rootView);
      if (list == null) {
        break missingId;
      }

      // Casting the root means the layout's top view must be a FrameLayout.
      return new FragmentEventsBinding((FrameLayout) rootView, list);
    }
    ErrorHandler.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
