/*
 * Binds R.layout.lv_item_sort, a ConstraintLayout root with a checkmark ImageView and a label
 * TextView as required children. inflate builds the tree, attaches it to the parent only if asked,
 * and passes the root to bind. bind finds both ids in order, then either builds the binding or
 * reports the first missing id and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewLookup;

public final class LvItemSortBinding implements ViewBinding {
  /**
   * Top view of the bound layout. bind casts the root to ConstraintLayout, so the layout must use
   * that class at the top.
   */
  private final ConstraintLayout rootView;

  public final ImageView lineupSortCheckmark;

  public final TextView lineupSortLabel;

  private LvItemSortBinding(ConstraintLayout rootView,
      ImageView lineupSortCheckmark, TextView lineupSortLabel) {
    this.rootView = rootView;
    this.lineupSortCheckmark = lineupSortCheckmark;
    this.lineupSortLabel = lineupSortLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LvItemSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LvItemSortBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LvItemSortBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id naming the failed view. If lineup_sort_label is missing,
    // the checkmark already found is discarded and the report names lineup_sort_label.
    missingId: {
      id = R.id.lineup_sort_checkmark;
      ImageView lineupSortCheckmark = (ImageView) ViewLookup.findChildViewById(id, rootView);
      if (lineupSortCheckmark == null) {
        break missingId;
      }

      id = R.id.lineup_sort_label;
      TextView lineupSortLabel = (TextView) ViewLookup.findChildViewById(id, rootView);
      if (lineupSortLabel == null) {
        break missingId;
      }

      return new LvItemSortBinding((ConstraintLayout) rootView, lineupSortCheckmark,
          lineupSortLabel);
    }
    // Reached only by a break. getResourceName gives the full resource name for the message, and
    // the caller gets null.
    ErrorReporter.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
