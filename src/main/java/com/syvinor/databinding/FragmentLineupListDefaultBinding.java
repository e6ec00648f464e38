/*
 * Binds the fragment_lineup_list_default layout, whose ConstraintLayout root must contain a single
 * RecyclerView. inflate creates the tree and passes it to bind, which returns a binding holding
 * the root and that list, or logs the missing id and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

/**
 * A view binding object class associated with the fragment_lineup_list_default layout
 */
public final class FragmentLineupListDefaultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Looked up under the platform id android.R.id.list rather than an app id, so the layout must
   * give the RecyclerView that framework id.
   */
  public final RecyclerView list;

  private FragmentLineupListDefaultBinding(ConstraintLayout rootView,
      RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLineupListDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLineupListDefaultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lineup_list_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLineupListDefaultBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    missingId: {
      id = android.R.id.list;
      RecyclerView list = (RecyclerView) CollectionUtils2.findChildViewById(id, rootView);
      if (list == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentLineupListDefaultBinding((ConstraintLayout) rootView, list);
    }
    // With one lookup, id here can only be android.R.id.list, so the message always names that
    // framework resource.
    UWLogger.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
