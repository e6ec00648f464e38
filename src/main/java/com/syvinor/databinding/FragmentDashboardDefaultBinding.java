/*
 * Wraps the inflated fragment_dashboard_default layout in an object that holds final references to
 * thirteen of its views and one nested binding, so callers read fields instead of searching the
 * tree. The inflate overloads build the view hierarchy and pass it to bind. bind looks up each
 * required view by id in a fixed order, wraps the included passport card in its own binding, and
 * only then calls the private constructor. If any lookup returns null, bind logs the resource name
 * of that id and returns null rather than a partly filled binding.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.layouts.UWMaskedFrameLayout;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

public final class FragmentDashboardDefaultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to FrameLayout, so the layout's top
   * element has to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dashboardAvatar;

  @NonNull
  public final RelativeLayout dashboardAvatarContainer;

  @NonNull
  public final View dashboardAvatarEventDivider;

  /**
   * Named dashboardAvatarMaskInner here. The guest binding's matching field is
   * dashboardAvatarMask, so code that handles both bindings has to use each name as it stands.
   */
  @NonNull
  public final UWMaskedFrameLayout dashboardAvatarMaskInner;

  @NonNull
  public final AppCompatTextView dashboardEventCountry;

  @NonNull
  public final AppCompatTextView dashboardEventDate;

  @NonNull
  public final LinearLayout dashboardEventDefaults;

  @NonNull
  public final AppCompatTextView dashboardEventLocation;

  @NonNull
  public final AppCompatTextView dashboardEventName;

  @NonNull
  public final AppCompatTextView dashboardName;

  /**
   * Holds a binding for the included passport card rather than the card's root view; the card's
   * own views are reached through this object's fields.
   */
  @NonNull
  public final DashboardPassportCardBinding dashboardPassportCard;

  @NonNull
  public final AppCompatImageView dashboardUltraLabel;

  @NonNull
  public final ConstraintLayout passportDashboardContainer;

  @NonNull
  public final ScrollView passportDashboardScrollview;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. It only
   * stores the references, taking them in the same order that bind passes them.
   */
  private FragmentDashboardDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dashboardAvatar, @NonNull RelativeLayout dashboardAvatarContainer,
      @NonNull View dashboardAvatarEventDivider,
      @NonNull UWMaskedFrameLayout dashboardAvatarMaskInner,
      @NonNull AppCompatTextView dashboardEventCountry, @NonNull AppCompatTextView dashboardEventDate,
      @NonNull LinearLayout dashboardEventDefaults,
      @NonNull AppCompatTextView dashboardEventLocation,
      @NonNull AppCompatTextView dashboardEventName, @NonNull AppCompatTextView dashboardName,
      @NonNull DashboardPassportCardBinding dashboardPassportCard,
      @NonNull AppCompatImageView dashboardUltraLabel,
      @NonNull ConstraintLayout passportDashboardContainer,
      @NonNull ScrollView passportDashboardScrollview) {
    this.rootView = rootView;
    this.dashboardAvatar = dashboardAvatar;
    this.dashboardAvatarContainer = dashboardAvatarContainer;
    this.dashboardAvatarEventDivider = dashboardAvatarEventDivider;
    this.dashboardAvatarMaskInner = dashboardAvatarMaskInner;
    this.dashboardEventCountry = dashboardEventCountry;
    this.dashboardEventDate = dashboardEventDate;
    this.dashboardEventDefaults = dashboardEventDefaults;
    this.dashboardEventLocation = dashboardEventLocation;
    this.dashboardEventName = dashboardEventName;
    this.dashboardName = dashboardName;
    this.dashboardPassportCard = dashboardPassportCard;
    this.dashboardUltraLabel = dashboardUltraLabel;
    this.passportDashboardContainer = passportDashboardContainer;
    this.passportDashboardScrollview = passportDashboardScrollview;
  }

  /**
   * Satisfies ViewBinding with a covariant FrameLayout return type, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent. It
   * returns whatever the three-argument overload returns.
   */
  @NonNull
  public static FragmentDashboardDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to LayoutInflater.inflate so the root can take layout params from
   * it. attachToRoot is always false because inflate would otherwise return the parent instead of
   * the root that bind needs. When attachToParent is true, the root is added to the parent
   * afterwards with addView.
   */
  @NonNull
  public static FragmentDashboardDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated hierarchy. Each result is cast to its declared
   * widget class. A view that has the right id but a different class makes the cast throw
   * ClassCastException rather than produce null.
   */
  @Nullable
  public static FragmentDashboardDefaultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Every break lands just after this block with id still holding the lookup that failed. The
    // block ends in a return, so the code after it runs only on a break. For example, if the
    // avatar and its container resolve but the divider does not, id holds
    // R.id.dashboard_avatar_event_divider at the break, so the log names that entry and the eleven
    // later lookups never run.
    missingId: {
      id = R.id.dashboard_avatar;
      ImageView dashboardAvatar = (ImageView) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardAvatar == null) {
        break missingId;
      }

      id = R.id.dashboard_avatar_container;
      RelativeLayout dashboardAvatarContainer = (RelativeLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardAvatarContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_avatar_event_divider;
      // Kept as a plain View with no cast, so any widget class with this id is accepted.
      View dashboardAvatarEventDivider = CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardAvatarEventDivider == null) {
        break missingId;
      }

      id = R.id.dashboard_avatar_mask_inner;
      UWMaskedFrameLayout dashboardAvatarMaskInner = (UWMaskedFrameLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardAvatarMaskInner == null) {
        break missingId;
      }

      id = R.id.dashboard_event_country;
      AppCompatTextView dashboardEventCountry = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardEventCountry == null) {
        break missingId;
      }

      id = R.id.dashboard_event_date;
      AppCompatTextView dashboardEventDate = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardEventDate == null) {
        break missingId;
      }

      id = R.id.dashboard_event_defaults;
      LinearLayout dashboardEventDefaults = (LinearLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardEventDefaults == null) {
        break missingId;
      }

      id = R.id.dashboard_event_location;
      AppCompatTextView dashboardEventLocation = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardEventLocation == null) {
        break missingId;
      }

      id = R.id.dashboard_event_name;
      AppCompatTextView dashboardEventName = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardEventName == null) {
        break missingId;
      }

      id = R.id.dashboard_name;
      AppCompatTextView dashboardName = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardName == null) {
        break missingId;
      }

      id = R.id.dashboard_passport_card;
      View dashboardPassportCard = CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardPassportCard == null) {
        break missingId;
      }
      // The include's root has already passed the null check like every other view. It is then
      // handed to DashboardPassportCardBinding.bind, and the constructor stores that binding, not
      // the raw view.
      DashboardPassportCardBinding binding_dashboardPassportCard = DashboardPassportCardBinding.bind(dashboardPassportCard);

      id = R.id.dashboard_ultra_label;
      AppCompatImageView dashboardUltraLabel = (AppCompatImageView) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardUltraLabel == null) {
        break missingId;
      }

      id = R.id.passport_dashboard_container;
      ConstraintLayout passportDashboardContainer = (ConstraintLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (passportDashboardContainer == null) {
        break missingId;
      }

      id = R.id.passport_dashboard_scrollview;
      ScrollView passportDashboardScrollview = (ScrollView) CollectionUtils2.findChildViewById(id, rootView);
      if (passportDashboardScrollview == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root is cast to FrameLayout
      // only here, after the lookups.
      return new FragmentDashboardDefaultBinding((FrameLayout) rootView, dashboardAvatar,
          dashboardAvatarContainer, dashboardAvatarEventDivider, dashboardAvatarMaskInner,
          dashboardEventCountry, dashboardEventDate, dashboardEventDefaults, dashboardEventLocation,
          dashboardEventName, dashboardName, binding_dashboardPassportCard, dashboardUltraLabel,
          passportDashboardContainer, passportDashboardScrollview);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the log line is
    // readable. The method then returns null, and callers must handle the absent binding.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
