/*
 * Wraps the lv_header_ls_swapper layout, a ConstraintLayout root holding a search field inside its
 * TextInputLayout plus three UWButtons, and exposes each view as a typed field. The inflate
 * overloads inflate the layout without attaching it, add it to the parent when asked, and pass the
 * root to bind. bind looks up the five views in a fixed order and builds the binding only when
 * every one is found.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class LvHeaderLsSwapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText headerSearchTextField;

  @NonNull
  public final TextInputLayout headerSearchTextLayout;

  @NonNull
  public final UWButton headerSelectYearButton;

  @NonNull
  public final UWButton headerSwapArtistAbcButton;

  @NonNull
  public final UWButton headerSwapArtistStagesButton;

  private LvHeaderLsSwapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText headerSearchTextField,
      @NonNull TextInputLayout headerSearchTextLayout, @NonNull UWButton headerSelectYearButton,
      @NonNull UWButton headerSwapArtistAbcButton,
      @NonNull UWButton headerSwapArtistStagesButton) {
    this.rootView = rootView;
    this.headerSearchTextField = headerSearchTextField;
    this.headerSearchTextLayout = headerSearchTextLayout;
    this.headerSelectYearButton = headerSelectYearButton;
    this.headerSwapArtistAbcButton = headerSwapArtistAbcButton;
    this.headerSwapArtistStagesButton = headerSwapArtistStagesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHeaderLsSwapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHeaderLsSwapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. The
    // addView call below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lv_header_ls_swapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHeaderLsSwapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id gets reported: the first absent view stops the
      // search, and later views are not checked.
      id = R.id.header_search_text_field;
      TextInputEditText headerSearchTextField = CollectionUtils2.findChildViewById(id, rootView);
      if (headerSearchTextField == null) {
        break missingId;
      }

      // Example: if the layout has the search field but lacks header_search_text_layout, id holds
      // that id when the break runs, and that resource name is what gets logged.
      id = R.id.header_search_text_layout;
      TextInputLayout headerSearchTextLayout = CollectionUtils2.findChildViewById(id, rootView);
      if (headerSearchTextLayout == null) {
        break missingId;
      }

      id = R.id.header_select_year_button;
      UWButton headerSelectYearButton = CollectionUtils2.findChildViewById(id, rootView);
      if (headerSelectYearButton == null) {
        break missingId;
      }

      id = R.id.header_swap_artist_abc_button;
      UWButton headerSwapArtistAbcButton = CollectionUtils2.findChildViewById(id, rootView);
      if (headerSwapArtistAbcButton == null) {
        break missingId;
      }

      id = R.id.header_swap_artist_stages_button;
      UWButton headerSwapArtistStagesButton = CollectionUtils2.findChildViewById(id, rootView);
      if (headerSwapArtistStagesButton == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new LvHeaderLsSwapperBinding((ConstraintLayout) rootView, headerSearchTextField,
          headerSearchTextLayout, headerSelectYearButton, headerSwapArtistAbcButton,
          headerSwapArtistStagesButton);
    }
    // getResourceName expands the stored id into its full resource name for the log line, and the
    // method then returns null.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
