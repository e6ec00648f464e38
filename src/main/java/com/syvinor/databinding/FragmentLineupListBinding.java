/*
 * Holds typed references to the views of the fragment_lineup_list layout: a ConstraintLayout root,
 * one RecyclerView and three TextViews. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * four are found. A failed lookup logs the missing id and returns null, so callers must check for
 * null before using any field.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

/**
 * A view binding object class associated with the fragment_lineup_list layout
 */
public final class FragmentLineupListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ConstraintLayout, so the layout's top
   * element must be of that class.
   */
  private final ConstraintLayout rootView;

  public final TextView lineupFilterNoResults;

  public final TextView lineupNotAnnounced;

  public final RecyclerView lineupRecylerview;

  public final TextView lineupSearchNoResults;

  private FragmentLineupListBinding(ConstraintLayout rootView,
      TextView lineupFilterNoResults, TextView lineupNotAnnounced,
      RecyclerView lineupRecylerview, TextView lineupSearchNoResults) {
    this.rootView = rootView;
    this.lineupFilterNoResults = lineupFilterNoResults;
    this.lineupNotAnnounced = lineupNotAnnounced;
    this.lineupRecylerview = lineupRecylerview;
    this.lineupSearchNoResults = lineupSearchNoResults;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static FragmentLineupListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLineupListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout parameters and the
    // addView below does the attaching; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_lineup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLineupListBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    // The labeled block is left with break at the first null lookup, which skips the constructor
    // and falls through to the error path.
    missingId: {
      id = R.id.lineup_filter_no_results;
      TextView lineupFilterNoResults = (TextView) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupFilterNoResults == null) {
        break missingId;
      }

      id = R.id.lineup_not_announced;
      TextView lineupNotAnnounced = (TextView) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupNotAnnounced == null) {
        break missingId;
      }

      id = R.id.lineup_recylerview;
      RecyclerView lineupRecylerview = (RecyclerView) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupRecylerview == null) {
        break missingId;
      }

      id = R.id.lineup_search_no_results;
      TextView lineupSearchNoResults = (TextView) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSearchNoResults == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentLineupListBinding((ConstraintLayout) rootView, lineupFilterNoResults,
          lineupNotAnnounced, lineupRecylerview, lineupSearchNoResults);
    }
    // id still holds the failed lookup, so if lineup_not_announced is absent its resource name is
    // logged and the two later ids are never looked up.
    UWLogger.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
