/*
 * Binds the placeholder version of the passport card layout to typed view fields. inflate creates
 * the tree from R.layout.dashboard_passport_card_dummy and passes its root to bind. bind casts the
 * root and checks 12 child ids in order, then builds the immutable binding. On the first id that
 * cannot be found, it logs that id's resource name and returns null. Some ids are shared with the
 * full card (the expand/collapse icon, points text and the three level labels), while the others
 * use separate _dummy ids.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class DashboardPassportCardDummyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, taken by casting rootView in bind, and so it is the same object
   * as the private rootView.
   */
  @NonNull
  public final ConstraintLayout dashboardPassportCardDummy;

  @NonNull
  public final ConstraintLayout passportCardComponentsDummy;

  @NonNull
  public final ImageView passportCardExpandCollapseIcon;

  /**
   * Like passportCardHistoryDummy, this is typed as a plain View, so bind applies no cast to it.
   */
  @NonNull
  public final View passportCardHairlineDummy;

  /**
   * This is a plain View here, whereas the full card binds its history view as a LinearLayout. Any
   * view class under this id is accepted.
   */
  @NonNull
  public final View passportCardHistoryDummy;

  @NonNull
  public final ImageView passportCardLogoDummy;

  @NonNull
  public final AppCompatTextView passportCardPointsDummy;

  @NonNull
  public final AppCompatTextView passportCardPointsText;

  @NonNull
  public final SeekBar passportCardSliderDummy;

  @NonNull
  public final AppCompatTextView passportCardStatusDummy;

  @NonNull
  public final AppCompatTextView passportLevelGold;

  @NonNull
  public final AppCompatTextView passportLevelPlatinum;

  @NonNull
  public final AppCompatTextView passportLevelSilver;

  /**
   * Only bind calls this private constructor, after all 12 lookups succeeded, so no field is null.
   */
  private DashboardPassportCardDummyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dashboardPassportCardDummy,
      @NonNull ConstraintLayout passportCardComponentsDummy,
      @NonNull ImageView passportCardExpandCollapseIcon, @NonNull View passportCardHairlineDummy,
      @NonNull View passportCardHistoryDummy, @NonNull ImageView passportCardLogoDummy,
      @NonNull AppCompatTextView passportCardPointsDummy,
      @NonNull AppCompatTextView passportCardPointsText,
      @NonNull SeekBar passportCardSliderDummy, @NonNull AppCompatTextView passportCardStatusDummy,
      @NonNull AppCompatTextView passportLevelGold,
      @NonNull AppCompatTextView passportLevelPlatinum,
      @NonNull AppCompatTextView passportLevelSilver) {
    this.rootView = rootView;
    this.dashboardPassportCardDummy = dashboardPassportCardDummy;
    this.passportCardComponentsDummy = passportCardComponentsDummy;
    this.passportCardExpandCollapseIcon = passportCardExpandCollapseIcon;
    this.passportCardHairlineDummy = passportCardHairlineDummy;
    this.passportCardHistoryDummy = passportCardHistoryDummy;
    this.passportCardLogoDummy = passportCardLogoDummy;
    this.passportCardPointsDummy = passportCardPointsDummy;
    this.passportCardPointsText = passportCardPointsText;
    this.passportCardSliderDummy = passportCardSliderDummy;
    this.passportCardStatusDummy = passportCardStatusDummy;
    this.passportLevelGold = passportLevelGold;
    this.passportLevelPlatinum = passportLevelPlatinum;
    this.passportLevelSilver = passportLevelSilver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardPassportCardDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardPassportCardDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. A non-null parent only supplies layout params for the
    // root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dashboard_passport_card_dummy, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardPassportCardDummyBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // A failed check breaks out with id set to the id just tried, and the log after the block
    // reports it. Earlier checks win: if both components_dummy and level_silver are missing, only
    // passport_card_components_dummy is reported.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup,
      // and nothing is logged.
      ConstraintLayout dashboardPassportCardDummy = (ConstraintLayout) rootView;

      id = R.id.passport_card_components_dummy;
      // A view found under the id but of another class throws ClassCastException from the cast. It
      // does not reach the missing-view log.
      ConstraintLayout passportCardComponentsDummy = (ConstraintLayout) CollectionUtils2.findViewById(id, rootView);
      if (passportCardComponentsDummy == null) {
        break missingId;
      }

      id = R.id.passport_card_expand_collapse_icon;
      ImageView passportCardExpandCollapseIcon = (ImageView) CollectionUtils2.findViewById(id, rootView);
      if (passportCardExpandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.passport_card_hairline_dummy;
      View passportCardHairlineDummy = CollectionUtils2.findViewById(id, rootView);
      if (passportCardHairlineDummy == null) {
        break missingId;
      }

      id = R.id.passport_card_history_dummy;
      View passportCardHistoryDummy = CollectionUtils2.findViewById(id, rootView);
      if (passportCardHistoryDummy == null) {
        break missingId;
      }

      id = R.id.passport_card_logo_dummy;
      ImageView passportCardLogoDummy = (ImageView) CollectionUtils2.findViewById(id, rootView);
      if (passportCardLogoDummy == null) {
        break missingId;
      }

      id = R.id.passport_card_points_dummy;
      AppCompatTextView passportCardPointsDummy = (AppCompatTextView) CollectionUtils2.findViewById(id, rootView);
      if (passportCardPointsDummy == null) {
        break missingId;
      }

      id = R.id.passport_card_points_text;
      AppCompatTextView passportCardPointsText = (AppCompatTextView) CollectionUtils2.findViewById(id, rootView);
      if (passportCardPointsText == null) {
        break missingId;
      }

      id = R.id.passport_card_slider_dummy;
      SeekBar passportCardSliderDummy = (SeekBar) CollectionUtils2.findViewById(id, rootView);
      if (passportCardSliderDummy == null) {
        break missingId;
      }

      id = R.id.passport_card_status_dummy;
      AppCompatTextView passportCardStatusDummy = (AppCompatTextView) CollectionUtils2.findViewById(id, rootView);
      if (passportCardStatusDummy == null) {
        break missingId;
      }

      id = R.id.passport_level_gold;
      AppCompatTextView passportLevelGold = (AppCompatTextView) CollectionUtils2.findViewById(id, rootView);
      if (passportLevelGold == null) {
        break missingId;
      }

      id = R.id.passport_level_platinum;
      AppCompatTextView passportLevelPlatinum = (AppCompatTextView) CollectionUtils2.findViewById(id, rootView);
      if (passportLevelPlatinum == null) {
        break missingId;
      }

      id = R.id.passport_level_silver;
      AppCompatTextView passportLevelSilver = (AppCompatTextView) CollectionUtils2.findViewById(id, rootView);
      if (passportLevelSilver == null) {
        break missingId;
      }

      // The root is cast again for the private field. The same object is passed as
      // dashboardPassportCardDummy.
      return new DashboardPassportCardDummyBinding((ConstraintLayout) rootView,
          dashboardPassportCardDummy, passportCardComponentsDummy, passportCardExpandCollapseIcon,
          passportCardHairlineDummy, passportCardHistoryDummy, passportCardLogoDummy,
          passportCardPointsDummy, passportCardPointsText, passportCardSliderDummy,
          passportCardStatusDummy, passportLevelGold, passportLevelPlatinum, passportLevelSilver);
    }
    // Logs the failed id by resource name, then returns null, so callers must null-check the
    // result.
    UWLogger.error("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
