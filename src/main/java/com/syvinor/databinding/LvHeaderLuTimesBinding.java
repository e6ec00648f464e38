/*
 * Wraps the lv_header_lu_times layout, a ConstraintLayout root with five UWButtons, and exposes
 * each as a typed field. The inflate overloads inflate the layout detached, add it to the parent
 * when attachToParent is true, and pass the root to bind. bind looks up the buttons in a fixed
 * order (abc, artist, stages, times, schedule) and builds the binding only when all five are
 * present. Otherwise it logs the first missing id and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class LvHeaderLuTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UWButton headerSwapArtistAbcButton;

  @NonNull
  public final UWButton headerSwapArtistButton;

  @NonNull
  public final UWButton headerSwapArtistStagesButton;

  @NonNull
  public final UWButton headerSwapArtistTimesButton;

  @NonNull
  public final UWButton headerSwapScheduleButton;

  private LvHeaderLuTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull UWButton headerSwapArtistAbcButton, @NonNull UWButton headerSwapArtistButton,
      @NonNull UWButton headerSwapArtistStagesButton,
      @NonNull UWButton headerSwapArtistTimesButton, @NonNull UWButton headerSwapScheduleButton) {
    this.rootView = rootView;
    this.headerSwapArtistAbcButton = headerSwapArtistAbcButton;
    this.headerSwapArtistButton = headerSwapArtistButton;
    this.headerSwapArtistStagesButton = headerSwapArtistStagesButton;
    this.headerSwapArtistTimesButton = headerSwapArtistTimesButton;
    this.headerSwapScheduleButton = headerSwapScheduleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHeaderLuTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHeaderLuTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as bind's argument; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.lv_header_lu_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHeaderLuTimesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_swap_artist_abc_button;
      UWButton headerSwapArtistAbcButton = CollectionUtils2.findChildViewById(id, rootView);
      if (headerSwapArtistAbcButton == null) {
        break missingId;
      }

      id = R.id.header_swap_artist_button;
      UWButton headerSwapArtistButton = CollectionUtils2.findChildViewById(id, rootView);
      if (headerSwapArtistButton == null) {
        break missingId;
      }

      id = R.id.header_swap_artist_stages_button;
      UWButton headerSwapArtistStagesButton = CollectionUtils2.findChildViewById(id, rootView);
      if (headerSwapArtistStagesButton == null) {
        break missingId;
      }

      // Example: a layout that holds the first three buttons but lacks
      // header_swap_artist_times_button breaks here with id set to that button's id, and
      // header_swap_schedule_button is never looked up.
      id = R.id.header_swap_artist_times_button;
      UWButton headerSwapArtistTimesButton = CollectionUtils2.findChildViewById(id, rootView);
      if (headerSwapArtistTimesButton == null) {
        break missingId;
      }

      id = R.id.header_swap_schedule_button;
      UWButton headerSwapScheduleButton = CollectionUtils2.findChildViewById(id, rootView);
      if (headerSwapScheduleButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout root
      // is of another type.
      return new LvHeaderLuTimesBinding((ConstraintLayout) rootView, headerSwapArtistAbcButton,
          headerSwapArtistButton, headerSwapArtistStagesButton, headerSwapArtistTimesButton,
          headerSwapScheduleButton);
    }
    // getResourceName expands the last assigned id into its full name for the UWLogger.error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
