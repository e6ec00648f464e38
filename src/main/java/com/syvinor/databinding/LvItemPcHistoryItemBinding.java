/*
 * Holds the views of the passport history row layout, which has a ConstraintLayout root, a detail
 * container, details and points texts, an event logo and two spacers. inflate builds the layout
 * and hands the root to bind. bind looks up each required child by id in a fixed order and stops
 * at the first one that is missing. In that case it logs the missing view's resource name and
 * returns null instead of a binding.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;

import unnamed.AppLogger;
import unnamed.CollectionUtils2;
import androidx.viewbinding.ViewBinding;

public final class LvItemPcHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout passportHistoryItemDetailContainer;

  @NonNull
  public final AppCompatTextView passportHistoryItemDetails;

  @NonNull
  public final ImageView passportHistoryItemEventLogo;

  @NonNull
  public final AppCompatTextView passportHistoryItemPoints;

  @NonNull
  public final View passportSpacer1;

  @NonNull
  public final View passportSpacer2;

  private LvItemPcHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout passportHistoryItemDetailContainer,
      @NonNull AppCompatTextView passportHistoryItemDetails,
      @NonNull ImageView passportHistoryItemEventLogo,
      @NonNull AppCompatTextView passportHistoryItemPoints, @NonNull View passportSpacer1,
      @NonNull View passportSpacer2) {
    this.rootView = rootView;
    this.passportHistoryItemDetailContainer = passportHistoryItemDetailContainer;
    this.passportHistoryItemDetails = passportHistoryItemDetails;
    this.passportHistoryItemEventLogo = passportHistoryItemEventLogo;
    this.passportHistoryItemPoints = passportHistoryItemPoints;
    this.passportSpacer1 = passportSpacer1;
    this.passportSpacer2 = passportSpacer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemPcHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemPcHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.lv_item_pc_history_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemPcHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.passport_history_item_detail_container;
      // Each lookup goes through CollectionUtils2.findChildView with the id and the root. A null
      // result jumps out of the labelled block with id still naming that view.
      LinearLayout passportHistoryItemDetailContainer = (LinearLayout) CollectionUtils2.findChildView(id, rootView);
      if (passportHistoryItemDetailContainer == null) {
        break missingId;
      }

      id = R.id.passport_history_item_details;
      AppCompatTextView passportHistoryItemDetails = (AppCompatTextView) CollectionUtils2.findChildView(id, rootView);
      if (passportHistoryItemDetails == null) {
        break missingId;
      }

      id = R.id.passport_history_item_event_logo;
      ImageView passportHistoryItemEventLogo = (ImageView) CollectionUtils2.findChildView(id, rootView);
      if (passportHistoryItemEventLogo == null) {
        break missingId;
      }

      id = R.id.passport_history_item_points;
      AppCompatTextView passportHistoryItemPoints = (AppCompatTextView) CollectionUtils2.findChildView(id, rootView);
      if (passportHistoryItemPoints == null) {
        break missingId;
      }

      id = R.id.passport_spacer_1;
      View passportSpacer1 = CollectionUtils2.findChildView(id, rootView);
      if (passportSpacer1 == null) {
        break missingId;
      }

      id = R.id.passport_spacer_2;
      View passportSpacer2 = CollectionUtils2.findChildView(id, rootView);
      if (passportSpacer2 == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root is cast to ConstraintLayout, so
      // another root type would throw here.
      return new LvItemPcHistoryItemBinding((ConstraintLayout) rootView,
          passportHistoryItemDetailContainer, passportHistoryItemDetails,
          passportHistoryItemEventLogo, passportHistoryItemPoints, passportSpacer1,
          passportSpacer2);
    }
    // id still holds the first missing view's id, and its resource name makes the log readable.
    String missingId2 = rootView.getResources().getResourceName(id);
    AppLogger.logError("Missing required view with ID: ".concat(missingId2));
    // Callers receive null after the error is logged, not an exception.
    return null;
  }
}
