/*
 * Binds the dashboard passport card layout to typed view fields. inflate builds the view tree from
 * R.layout.dashboard_passport_card, attaches it if asked, and hands the root to bind. bind casts
 * the root, looks up 19 child views by resource id in a fixed order, and passes them to the
 * private constructor. If a lookup fails, bind logs the resource name of that id and returns null
 * instead of a binding. Instances are immutable once built, so the fields can be read from the
 * moment bind returns a result.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class DashboardPassportCardBinding implements ViewBinding {
  /**
   * Holds the same object as dashboardPassportCard, because bind passes the root view in for both;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root layout itself, not a child. bind gets it by casting rootView rather than by
   * an id lookup, so it can never be the reported missing view.
   */
  @NonNull
  public final ConstraintLayout dashboardPassportCard;

  /**
   * Filled from the lookup under R.id.pasport_card_history_outer, whose spelling this name
   * matches.
   */
  @NonNull
  public final LinearLayout pasportCardHistoryOuter;

  @NonNull
  public final ConstraintLayout passportCardComponents;

  @NonNull
  public final ImageView passportCardExpandCollapseIcon;

  /**
   * Typed as a plain View, so bind applies no cast and accepts any view class under this id.
   */
  @NonNull
  public final View passportCardHairline;

  @NonNull
  public final LinearLayout passportCardHistory;

  @NonNull
  public final FrameLayout passportCardHistoryContainer;

  @NonNull
  public final AppCompatTextView passportCardId;

  @NonNull
  public final AppCompatTextView passportCardIdLabel;

  @NonNull
  public final ImageView passportCardLogo;

  @NonNull
  public final AppCompatTextView passportCardPoints;

  @NonNull
  public final AppCompatTextView passportCardPointsText;

  @NonNull
  public final SeekBar passportCardSlider;

  @NonNull
  public final AppCompatTextView passportCardStatus;

  @NonNull
  public final UWButton passportHelpButton;

  @NonNull
  public final UWButton passportInfoButton;

  @NonNull
  public final AppCompatTextView passportLevelGold;

  @NonNull
  public final AppCompatTextView passportLevelPlatinum;

  @NonNull
  public final AppCompatTextView passportLevelSilver;

  @NonNull
  public final UWButton passportUpdatesButton;

  /**
   * Only bind calls this private constructor, and only after every lookup returned non-null. Each
   * instance therefore holds a complete set of views.
   */
  private DashboardPassportCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dashboardPassportCard,
      @NonNull LinearLayout pasportCardHistoryOuter,
      @NonNull ConstraintLayout passportCardComponents,
      @NonNull ImageView passportCardExpandCollapseIcon, @NonNull View passportCardHairline,
      @NonNull LinearLayout passportCardHistory,
      @NonNull FrameLayout passportCardHistoryContainer, @NonNull AppCompatTextView passportCardId,
      @NonNull AppCompatTextView passportCardIdLabel, @NonNull ImageView passportCardLogo,
      @NonNull AppCompatTextView passportCardPoints,
      @NonNull AppCompatTextView passportCardPointsText, @NonNull SeekBar passportCardSlider,
      @NonNull AppCompatTextView passportCardStatus, @NonNull UWButton passportHelpButton,
      @NonNull UWButton passportInfoButton, @NonNull AppCompatTextView passportLevelGold,
      @NonNull AppCompatTextView passportLevelPlatinum,
      @NonNull AppCompatTextView passportLevelSilver,
      @NonNull UWButton passportUpdatesButton) {
    this.rootView = rootView;
    this.dashboardPassportCard = dashboardPassportCard;
    this.pasportCardHistoryOuter = pasportCardHistoryOuter;
    this.passportCardComponents = passportCardComponents;
    this.passportCardExpandCollapseIcon = passportCardExpandCollapseIcon;
    this.passportCardHairline = passportCardHairline;
    this.passportCardHistory = passportCardHistory;
    this.passportCardHistoryContainer = passportCardHistoryContainer;
    this.passportCardId = passportCardId;
    this.passportCardIdLabel = passportCardIdLabel;
    this.passportCardLogo = passportCardLogo;
    this.passportCardPoints = passportCardPoints;
    this.passportCardPointsText = passportCardPointsText;
    this.passportCardSlider = passportCardSlider;
    this.passportCardStatus = passportCardStatus;
    this.passportHelpButton = passportHelpButton;
    this.passportInfoButton = passportInfoButton;
    this.passportLevelGold = passportLevelGold;
    this.passportLevelPlatinum = passportLevelPlatinum;
    this.passportLevelSilver = passportLevelSilver;
    this.passportUpdatesButton = passportUpdatesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no parent to build layout
   * params from, and nothing is attached.
   */
  @NonNull
  public static DashboardPassportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardPassportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still used to build the
    // root's layout params, and the optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.dashboard_passport_card, parent, false);
    // attachToParent set to true requires a non-null parent, because parent.addView would
    // otherwise throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardPassportCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the id that failed,
    // so the logging after the block can name it. The check order decides which view is reported:
    // if both the history outer view and the help button are missing, only
    // pasport_card_history_outer is logged.
    missingId: {
      // Throws ClassCastException when the root is not a ConstraintLayout. This happens before any
      // child lookup, so that case logs nothing.
      ConstraintLayout dashboardPassportCard = (ConstraintLayout) rootView;

      id = R.id.pasport_card_history_outer;
      // If a view exists under this id but is not a LinearLayout, the cast throws
      // ClassCastException rather than taking the missing-view path. The same holds for every cast
      // lookup below.
      LinearLayout pasportCardHistoryOuter = (LinearLayout) CollectionUtils2.findViewById(id, rootView);
      if (pasportCardHistoryOuter == null) {
        break missingId;
      }

      id = R.id.passport_card_components;
      ConstraintLayout passportCardComponents = (ConstraintLayout) CollectionUtils2.findViewById(id, rootView);
      if (passportCardComponents == null) {
        break missingId;
      }

      id = R.id.passport_card_expand_collapse_icon;
      ImageView passportCardExpandCollapseIcon = (ImageView) CollectionUtils2.findViewById(id, rootView);
      if (passportCardExpandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.passport_card_hairline;
      View passportCardHairline = CollectionUtils2.findViewById(id, rootView);
      if (passportCardHairline == null) {
        break missingId;
      }

      id = R.id.passport_card_history;
      LinearLayout passportCardHistory = (LinearLayout) CollectionUtils2.findViewById(id, rootView);
      if (passportCardHistory == null) {
        break missingId;
      }

      id = R.id.passport_card_history_container;
      FrameLayout passportCardHistoryContainer = (FrameLayout) CollectionUtils2.findViewById(id, rootView);
      if (passportCardHistoryContainer == null) {
        break missingId;
      }

      id = R.id.passport_card_id;
      AppCompatTextView passportCardId = (AppCompatTextView) CollectionUtils2.findViewById(id, rootView);
      if (passportCardId == null) {
        break missingId;
      }

      id = R.id.passport_card_id_label;
      AppCompatTextView passportCardIdLabel = (AppCompatTextView) CollectionUtils2.findViewById(id, rootView);
      if (passportCardIdLabel == null) {
        break missingId;
      }

      id = R.id.passport_card_logo;
      ImageView passportCardLogo = (ImageView) CollectionUtils2.findViewById(id, rootView);
      if (passportCardLogo == null) {
        break missingId;
      }

      id = R.id.passport_card_points;
      AppCompatTextView passportCardPoints = (AppCompatTextView) CollectionUtils2.findViewById(id, rootView);
      if (passportCardPoints == null) {
        break missingId;
      }

      id = R.id.passport_card_points_text;
      AppCompatTextView passportCardPointsText = (AppCompatTextView) CollectionUtils2.findViewById(id, rootView);
      if (passportCardPointsText == null) {
        break missingId;
      }

      id = R.id.passport_card_slider;
      SeekBar passportCardSlider = (SeekBar) CollectionUtils2.findViewById(id, rootView);
      if (passportCardSlider == null) {
        break missingId;
      }

      id = R.id.passport_card_status;
      AppCompatTextView passportCardStatus = (AppCompatTextView) CollectionUtils2.findViewById(id, rootView);
      if (passportCardStatus == null) {
        break missingId;
      }

      id = R.id.passport_help_button;
      UWButton passportHelpButton = (UWButton) CollectionUtils2.findViewById(id, rootView);
      if (passportHelpButton == null) {
        break missingId;
      }

      id = R.id.passport_info_button;
      UWButton passportInfoButton = (UWButton) CollectionUtils2.findViewById(id, rootView);
      if (passportInfoButton == null) {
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

      id = R.id.passport_updates_button;
      UWButton passportUpdatesButton = (UWButton) CollectionUtils2.findViewById(id, rootView);
      if (passportUpdatesButton == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned non-null. rootView is cast again for the private
      // root field, and the same object also fills dashboardPassportCard.
      return new DashboardPassportCardBinding((ConstraintLayout) rootView, dashboardPassportCard,
          pasportCardHistoryOuter, passportCardComponents, passportCardExpandCollapseIcon,
          passportCardHairline, passportCardHistory, passportCardHistoryContainer, passportCardId,
          passportCardIdLabel, passportCardLogo, passportCardPoints, passportCardPointsText,
          passportCardSlider, passportCardStatus, passportHelpButton, passportInfoButton,
          passportLevelGold, passportLevelPlatinum, passportLevelSilver, passportUpdatesButton);
    }
    // getResourceName turns the failed numeric id into its resource name for the log. null is then
    // returned, so a caller must check the result before reading any field.
    UWLogger.error("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
