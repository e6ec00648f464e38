/*
 * Binds the bottom_sheet_media_year_selector layout, a ConstraintLayout root holding a cancel
 * button, a confirm button and a NumberPicker for the year. inflate builds the tree and passes its
 * root to bind. bind looks up the three views by id, in that order. It stops at the first one
 * missing, sends that id's resource name to UWLogger.error and returns null. If all three are
 * found, bind casts the root and builds the binding.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetMediaYearSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UWButton cancelButton;

  @NonNull
  public final UWButton confirmButton;

  @NonNull
  public final NumberPicker yearPicker;

  private BottomSheetMediaYearSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull UWButton cancelButton, @NonNull UWButton confirmButton,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMediaYearSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMediaYearSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_media_year_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMediaYearSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the failed view. For
      // example, if the cancel button is found but the confirm button is not, the year picker is
      // never searched and the message names R.id.confirm_button.
      id = R.id.cancel_button;
      UWButton cancelButton = CollectionUtils2.findView(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      UWButton confirmButton = CollectionUtils2.findView(id, rootView);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.year_picker;
      NumberPicker yearPicker = CollectionUtils2.findView(id, rootView);
      if (yearPicker == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three views are found.
      return new BottomSheetMediaYearSelectorBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, yearPicker);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
