/*
 * Holds typed references to the seven required views of the fragment_lineup_grid layout. These are
 * two FrameLayouts, a content LinearLayout, a UWFixedViewHorizontalScrollView, a
 * UWFixedViewVerticalScrollView, a plain indicator View and a notice TextView. inflate builds the
 * tree and passes its root to bind, which looks up each view by id. bind constructs the binding
 * only when all seven are present; otherwise it logs the missing id's resource name through
 * UWLogger and returns null. The root element must be a ConstraintLayout.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.scrollview.UWFixedViewHorizontalScrollView;
import com.syvinor.uwcore.ui.scrollview.UWFixedViewVerticalScrollView;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;
import unnamed.CollectionUtils2;

public final class FragmentLineupGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout lineGridTime;

  @NonNull
  public final LinearLayout lineupGridContent;

  @NonNull
  public final UWFixedViewHorizontalScrollView lineupGridHorizontalScrollview;

  /**
   * Typed as a plain View, so any view type under this id satisfies bind, and callers get only
   * View methods without a cast of their own.
   */
  @NonNull
  public final View lineupGridIndicator;

  @NonNull
  public final TextView lineupGridNotice;

  @NonNull
  public final UWFixedViewVerticalScrollView lineupGridVerticalScrollview;

  /**
   * Private; bind calls it only after every one of the seven lookups has returned a view.
   */
  private FragmentLineupGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout lineGridTime,
      @NonNull LinearLayout lineupGridContent,
      @NonNull UWFixedViewHorizontalScrollView lineupGridHorizontalScrollview,
      @NonNull View lineupGridIndicator, @NonNull TextView lineupGridNotice,
      @NonNull UWFixedViewVerticalScrollView lineupGridVerticalScrollview) {
    this.rootView = rootView;
    this.container = container;
    this.lineGridTime = lineGridTime;
    this.lineupGridContent = lineupGridContent;
    this.lineupGridHorizontalScrollview = lineupGridHorizontalScrollview;
    this.lineupGridIndicator = lineupGridIndicator;
    this.lineupGridNotice = lineupGridNotice;
    this.lineupGridVerticalScrollview = lineupGridVerticalScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached until the caller attaches getRoot.
   */
  public static FragmentLineupGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLineupGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind, while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_lineup_grid, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLineupGridBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, if lineup_grid_notice is missing, the first five lookups run, the message names
    // lineup_grid_notice, and lineup_grid_vertical_scrollview is never looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) CollectionUtils2.findChildView(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.line_grid_time;
      FrameLayout lineGridTime = (FrameLayout) CollectionUtils2.findChildView(id, rootView);
      if (lineGridTime == null) {
        break missingId;
      }

      id = R.id.lineup_grid_content;
      LinearLayout lineupGridContent = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (lineupGridContent == null) {
        break missingId;
      }

      id = R.id.lineup_grid_horizontal_scrollview;
      UWFixedViewHorizontalScrollView lineupGridHorizontalScrollview = (UWFixedViewHorizontalScrollView) CollectionUtils2.findChildView(id, rootView);
      if (lineupGridHorizontalScrollview == null) {
        break missingId;
      }

      id = R.id.lineup_grid_indicator;
      // No cast here, so this lookup can fail only by returning null, never by ClassCastException.
      View lineupGridIndicator = CollectionUtils2.findChildView(id, rootView);
      if (lineupGridIndicator == null) {
        break missingId;
      }

      id = R.id.lineup_grid_notice;
      TextView lineupGridNotice = (TextView) CollectionUtils2.findChildView(id, rootView);
      if (lineupGridNotice == null) {
        break missingId;
      }

      id = R.id.lineup_grid_vertical_scrollview;
      UWFixedViewVerticalScrollView lineupGridVerticalScrollview = (UWFixedViewVerticalScrollView) CollectionUtils2.findChildView(id, rootView);
      if (lineupGridVerticalScrollview == null) {
        break missingId;
      }

      // Reached only after all seven checks pass. The root cast throws ClassCastException unless
      // the top-level element is a ConstraintLayout.
      return new FragmentLineupGridBinding((ConstraintLayout) rootView, container, lineGridTime,
          lineupGridContent, lineupGridHorizontalScrollview, lineupGridIndicator, lineupGridNotice,
          lineupGridVerticalScrollview);
    }
    // getResourceName gives a package:id/entry name for the message, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.reportError("Missing required view with ID: ".concat(missingId));
    // Callers of bind and of both inflate overloads receive this null and must check for it.
    return null;
  }
}
