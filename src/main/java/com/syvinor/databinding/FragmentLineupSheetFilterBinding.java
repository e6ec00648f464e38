/*
 * Binds the fragment_lineup_sheet_filter layout, which holds artist and stage sections, a list,
 * and three labelled rows that each have a switch, under a ConstraintLayout root. Either inflate
 * overload builds the tree and hands it to bind. bind looks up fifteen children by id in
 * alphabetical order of their names and passes them to the constructor in that same order. If any
 * lookup returns null, the first missing id is logged and null is returned, so callers must check
 * the result.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

/**
 * A view binding object class associated with the fragment_lineup_sheet_filter layout
 */
public final class FragmentLineupSheetFilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * One of two inner ConstraintLayouts; together with lineupSheetFilterBottomContainer it shares
   * the root's type, so the three cannot be told apart by type in the constructor.
   */
  public final ConstraintLayout lineupSheetFilterArtistsContainer;

  public final TextView lineupSheetFilterArtistsTitle;

  public final ConstraintLayout lineupSheetFilterBottomContainer;

  /**
   * The favorite, scheduled and timezone rows are LinearLayouts, each bound separately from the
   * SwitchCompat that follows it, so a row and its switch are two independent fields.
   */
  public final LinearLayout lineupSheetFilterFavoriteRow;

  public final SwitchCompat lineupSheetFilterFavoriteSwitch;

  /**
   * Uses the app id lineup_sheet_filter_list, unlike the list bindings in this package that use
   * android.R.id.list.
   */
  public final RecyclerView lineupSheetFilterList;

  public final LinearLayout lineupSheetFilterScheduledRow;

  public final SwitchCompat lineupSheetFilterScheduledSwitch;

  public final TextView lineupSheetFilterStagesTitle;

  /**
   * One of five TextViews; all are filled by position in the constructor, so their order there
   * matters.
   */
  public final TextView lineupSheetFilterStagesWarning;

  public final LinearLayout lineupSheetFilterTimezoneRow;

  public final SwitchCompat lineupSheetFilterTimezoneSwitch;

  public final TextView lineupSheetFilterTimezoneTitle;

  public final TextView lineupSheetFilterTitle;

  /**
   * The only FrameLayout bound here; its id lacks the filter part shared by the other ids, which
   * is why it is looked up last in alphabetical order.
   */
  public final FrameLayout lineupSheetStagesContainer;

  /**
   * Parameters follow the same order as the lookups in bind; several share a type, so a swap
   * between two TextViews or two SwitchCompats compiles and binds the wrong view.
   */
  private FragmentLineupSheetFilterBinding(ConstraintLayout rootView,
      ConstraintLayout lineupSheetFilterArtistsContainer,
      TextView lineupSheetFilterArtistsTitle,
      ConstraintLayout lineupSheetFilterBottomContainer,
      LinearLayout lineupSheetFilterFavoriteRow,
      SwitchCompat lineupSheetFilterFavoriteSwitch,
      RecyclerView lineupSheetFilterList,
      LinearLayout lineupSheetFilterScheduledRow,
      SwitchCompat lineupSheetFilterScheduledSwitch,
      TextView lineupSheetFilterStagesTitle,
      TextView lineupSheetFilterStagesWarning,
      LinearLayout lineupSheetFilterTimezoneRow,
      SwitchCompat lineupSheetFilterTimezoneSwitch,
      TextView lineupSheetFilterTimezoneTitle, TextView lineupSheetFilterTitle,
      FrameLayout lineupSheetStagesContainer) {
    this.rootView = rootView;
    this.lineupSheetFilterArtistsContainer = lineupSheetFilterArtistsContainer;
    this.lineupSheetFilterArtistsTitle = lineupSheetFilterArtistsTitle;
    this.lineupSheetFilterBottomContainer = lineupSheetFilterBottomContainer;
    this.lineupSheetFilterFavoriteRow = lineupSheetFilterFavoriteRow;
    this.lineupSheetFilterFavoriteSwitch = lineupSheetFilterFavoriteSwitch;
    this.lineupSheetFilterList = lineupSheetFilterList;
    this.lineupSheetFilterScheduledRow = lineupSheetFilterScheduledRow;
    this.lineupSheetFilterScheduledSwitch = lineupSheetFilterScheduledSwitch;
    this.lineupSheetFilterStagesTitle = lineupSheetFilterStagesTitle;
    this.lineupSheetFilterStagesWarning = lineupSheetFilterStagesWarning;
    this.lineupSheetFilterTimezoneRow = lineupSheetFilterTimezoneRow;
    this.lineupSheetFilterTimezoneSwitch = lineupSheetFilterTimezoneSwitch;
    this.lineupSheetFilterTimezoneTitle = lineupSheetFilterTimezoneTitle;
    this.lineupSheetFilterTitle = lineupSheetFilterTitle;
    this.lineupSheetStagesContainer = lineupSheetStagesContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLineupSheetFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLineupSheetFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below does the attaching and fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lineup_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLineupSheetFilterBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    missingId: {
      // The first null lookup breaks out of the block, so at most one missing id is logged per
      // call even if several are absent.
      id = R.id.lineup_sheet_filter_artists_container;
      ConstraintLayout lineupSheetFilterArtistsContainer = (ConstraintLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterArtistsContainer == null) {
        break missingId;
      }

      id = R.id.lineup_sheet_filter_artists_title;
      TextView lineupSheetFilterArtistsTitle = (TextView) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterArtistsTitle == null) {
        break missingId;
      }

      id = R.id.lineup_sheet_filter_bottom_container;
      ConstraintLayout lineupSheetFilterBottomContainer = (ConstraintLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterBottomContainer == null) {
        break missingId;
      }

      id = R.id.lineup_sheet_filter_favorite_row;
      LinearLayout lineupSheetFilterFavoriteRow = (LinearLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterFavoriteRow == null) {
        break missingId;
      }

      // The switch needs its own id and lookup; finding its row does not bind it.
      id = R.id.lineup_sheet_filter_favorite_switch;
      SwitchCompat lineupSheetFilterFavoriteSwitch = (SwitchCompat) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterFavoriteSwitch == null) {
        break missingId;
      }

      id = R.id.lineup_sheet_filter_list;
      RecyclerView lineupSheetFilterList = (RecyclerView) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterList == null) {
        break missingId;
      }

      id = R.id.lineup_sheet_filter_scheduled_row;
      LinearLayout lineupSheetFilterScheduledRow = (LinearLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterScheduledRow == null) {
        break missingId;
      }

      id = R.id.lineup_sheet_filter_scheduled_switch;
      SwitchCompat lineupSheetFilterScheduledSwitch = (SwitchCompat) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterScheduledSwitch == null) {
        break missingId;
      }

      id = R.id.lineup_sheet_filter_stages_title;
      TextView lineupSheetFilterStagesTitle = (TextView) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterStagesTitle == null) {
        break missingId;
      }

      // Looked up tenth of fifteen; it is bound like the others and nothing here decides whether
      // it is shown.
      id = R.id.lineup_sheet_filter_stages_warning;
      TextView lineupSheetFilterStagesWarning = (TextView) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterStagesWarning == null) {
        break missingId;
      }

      id = R.id.lineup_sheet_filter_timezone_row;
      LinearLayout lineupSheetFilterTimezoneRow = (LinearLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterTimezoneRow == null) {
        break missingId;
      }

      id = R.id.lineup_sheet_filter_timezone_switch;
      SwitchCompat lineupSheetFilterTimezoneSwitch = (SwitchCompat) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterTimezoneSwitch == null) {
        break missingId;
      }

      id = R.id.lineup_sheet_filter_timezone_title;
      TextView lineupSheetFilterTimezoneTitle = (TextView) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterTimezoneTitle == null) {
        break missingId;
      }

      id = R.id.lineup_sheet_filter_title;
      TextView lineupSheetFilterTitle = (TextView) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetFilterTitle == null) {
        break missingId;
      }

      id = R.id.lineup_sheet_stages_container;
      FrameLayout lineupSheetStagesContainer = (FrameLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (lineupSheetStagesContainer == null) {
        break missingId;
      }

      // Five TextViews, three LinearLayouts, three SwitchCompats, two inner ConstraintLayouts, one
      // RecyclerView and one FrameLayout are passed by position and must match the constructor's
      // order; the root cast throws ClassCastException if the top element is not a
      // ConstraintLayout.
      return new FragmentLineupSheetFilterBinding((ConstraintLayout) rootView,
          lineupSheetFilterArtistsContainer, lineupSheetFilterArtistsTitle,
          lineupSheetFilterBottomContainer, lineupSheetFilterFavoriteRow,
          lineupSheetFilterFavoriteSwitch, lineupSheetFilterList, lineupSheetFilterScheduledRow,
          lineupSheetFilterScheduledSwitch, lineupSheetFilterStagesTitle,
          lineupSheetFilterStagesWarning, lineupSheetFilterTimezoneRow,
          lineupSheetFilterTimezoneSwitch, lineupSheetFilterTimezoneTitle,
          lineupSheetFilterTitle, lineupSheetStagesContainer);
    }
    // Example: if lineup_sheet_filter_stages_warning is absent, nine lookups succeed, the tenth
    // fails, its resource name is logged, and the remaining five ids are never checked.
    UWLogger.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
