/*
 * Wraps the inflated fragment_dashboard_guest layout, whose top element is a ScrollView, in an
 * object with final fields for nineteen of its views. inflate produces the hierarchy and passes it
 * to bind. bind resolves every view by id in a fixed order and calls the private constructor only
 * when all of them exist; otherwise it logs the resource name of the first missing id and returns
 * null. Five UWButton fields and a UWHTMLTextView sit alongside the avatar, event and name views.
 * Unlike the default dashboard binding there is no nested binding: every field is a view taken
 * straight from the tree.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;
import com.syvinor.uwcore.ui.layouts.UWMaskedFrameLayout;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

public final class FragmentDashboardGuestBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. The cast in bind requires the layout's top element
   * to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView dashboardAvatar;

  @NonNull
  public final RelativeLayout dashboardAvatarContainer;

  /**
   * Named dashboard_avatar_mask in this layout, where the default layout uses
   * dashboard_avatar_mask_inner, so shared code cannot refer to both through one field name.
   */
  @NonNull
  public final UWMaskedFrameLayout dashboardAvatarMask;

  /**
   * A ConstraintLayout inside the scrolling root. It is distinct from the root, which bind casts
   * to ScrollView.
   */
  @NonNull
  public final ConstraintLayout dashboardContainer;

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

  /**
   * The first of five UWButton fields (benefits, enroll, events, login, qualify). Each is cast to
   * UWButton in bind, so declaring a widget of another class under one of these ids makes bind
   * throw instead of logging.
   */
  @NonNull
  public final UWButton dashboardGuestBenefits;

  @NonNull
  public final UWButton dashboardGuestEnroll;

  @NonNull
  public final UWButton dashboardGuestEvents;

  /**
   * Typed as UWHTMLTextView, not AppCompatTextView, so the layout must declare that class for the
   * cast in bind to succeed.
   */
  @NonNull
  public final UWHTMLTextView dashboardGuestExplain;

  @NonNull
  public final UWButton dashboardGuestLogin;

  @NonNull
  public final UWButton dashboardGuestQualify;

  @NonNull
  public final AppCompatTextView dashboardGuestTagline;

  @NonNull
  public final AppCompatTextView dashboardName;

  /**
   * Present only in the guest layout. Its place in the lookup order is after dashboard_name and
   * before dashboard_ultra_label.
   */
  @NonNull
  public final ImageView dashboardPassportLogo;

  @NonNull
  public final AppCompatImageView dashboardUltraLabel;

  /**
   * Private so that only bind, after all nineteen lookups succeed, can create an instance. It
   * stores each reference unchanged, and the parameter order must match the argument order in
   * bind.
   */
  private FragmentDashboardGuestBinding(@NonNull ScrollView rootView,
      @NonNull ImageView dashboardAvatar, @NonNull RelativeLayout dashboardAvatarContainer,
      @NonNull UWMaskedFrameLayout dashboardAvatarMask,
      @NonNull ConstraintLayout dashboardContainer,
      @NonNull AppCompatTextView dashboardEventCountry, @NonNull AppCompatTextView dashboardEventDate,
      @NonNull LinearLayout dashboardEventDefaults,
      @NonNull AppCompatTextView dashboardEventLocation,
      @NonNull AppCompatTextView dashboardEventName, @NonNull UWButton dashboardGuestBenefits,
      @NonNull UWButton dashboardGuestEnroll, @NonNull UWButton dashboardGuestEvents,
      @NonNull UWHTMLTextView dashboardGuestExplain, @NonNull UWButton dashboardGuestLogin,
      @NonNull UWButton dashboardGuestQualify, @NonNull AppCompatTextView dashboardGuestTagline,
      @NonNull AppCompatTextView dashboardName, @NonNull ImageView dashboardPassportLogo,
      @NonNull AppCompatImageView dashboardUltraLabel) {
    this.rootView = rootView;
    this.dashboardAvatar = dashboardAvatar;
    this.dashboardAvatarContainer = dashboardAvatarContainer;
    this.dashboardAvatarMask = dashboardAvatarMask;
    this.dashboardContainer = dashboardContainer;
    this.dashboardEventCountry = dashboardEventCountry;
    this.dashboardEventDate = dashboardEventDate;
    this.dashboardEventDefaults = dashboardEventDefaults;
    this.dashboardEventLocation = dashboardEventLocation;
    this.dashboardEventName = dashboardEventName;
    this.dashboardGuestBenefits = dashboardGuestBenefits;
    this.dashboardGuestEnroll = dashboardGuestEnroll;
    this.dashboardGuestEvents = dashboardGuestEvents;
    this.dashboardGuestExplain = dashboardGuestExplain;
    this.dashboardGuestLogin = dashboardGuestLogin;
    this.dashboardGuestQualify = dashboardGuestQualify;
    this.dashboardGuestTagline = dashboardGuestTagline;
    this.dashboardName = dashboardName;
    this.dashboardPassportLogo = dashboardPassportLogo;
    this.dashboardUltraLabel = dashboardUltraLabel;
  }

  /**
   * Returns the root with its concrete ScrollView type, narrowing the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root's layout params are not generated from any
   * container.
   */
  @NonNull
  public static FragmentDashboardGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is supplied to LayoutInflater.inflate only for layout params. attachToRoot stays
   * false so that inflate returns the layout's own root. The root is then attached with addView
   * only when attachToParent is true.
   */
  @NonNull
  public static FragmentDashboardGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the nineteen views in the same order as the fields are declared. A missing view stops
   * the search at that point, and a view of the wrong class throws ClassCastException at its cast.
   */
  @Nullable
  public static FragmentDashboardGuestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Each break leaves the block with id still set to the failed lookup. For example, if the
    // first nine lookups succeed but dashboard_guest_benefits is absent, id holds
    // R.id.dashboard_guest_benefits at the break and the remaining nine lookups are skipped.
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

      id = R.id.dashboard_avatar_mask;
      UWMaskedFrameLayout dashboardAvatarMask = (UWMaskedFrameLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardAvatarMask == null) {
        break missingId;
      }

      id = R.id.dashboard_container;
      ConstraintLayout dashboardContainer = (ConstraintLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardContainer == null) {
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

      id = R.id.dashboard_guest_benefits;
      UWButton dashboardGuestBenefits = (UWButton) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardGuestBenefits == null) {
        break missingId;
      }

      id = R.id.dashboard_guest_enroll;
      UWButton dashboardGuestEnroll = (UWButton) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardGuestEnroll == null) {
        break missingId;
      }

      id = R.id.dashboard_guest_events;
      UWButton dashboardGuestEvents = (UWButton) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardGuestEvents == null) {
        break missingId;
      }

      id = R.id.dashboard_guest_explain;
      // Cast to the HTML-capable text view class, so this lookup also fails with
      // ClassCastException if the layout declares a plain text view under this id.
      UWHTMLTextView dashboardGuestExplain = (UWHTMLTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardGuestExplain == null) {
        break missingId;
      }

      id = R.id.dashboard_guest_login;
      UWButton dashboardGuestLogin = (UWButton) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardGuestLogin == null) {
        break missingId;
      }

      id = R.id.dashboard_guest_qualify;
      UWButton dashboardGuestQualify = (UWButton) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardGuestQualify == null) {
        break missingId;
      }

      id = R.id.dashboard_guest_tagline;
      AppCompatTextView dashboardGuestTagline = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardGuestTagline == null) {
        break missingId;
      }

      id = R.id.dashboard_name;
      AppCompatTextView dashboardName = (AppCompatTextView) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardName == null) {
        break missingId;
      }

      id = R.id.dashboard_passport_logo;
      ImageView dashboardPassportLogo = (ImageView) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardPassportLogo == null) {
        break missingId;
      }

      id = R.id.dashboard_ultra_label;
      AppCompatImageView dashboardUltraLabel = (AppCompatImageView) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardUltraLabel == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast of rootView to ScrollView happens
      // here, after the lookups rather than before them.
      return new FragmentDashboardGuestBinding((ScrollView) rootView, dashboardAvatar,
          dashboardAvatarContainer, dashboardAvatarMask, dashboardContainer, dashboardEventCountry,
          dashboardEventDate, dashboardEventDefaults, dashboardEventLocation, dashboardEventName,
          dashboardGuestBenefits, dashboardGuestEnroll, dashboardGuestEvents, dashboardGuestExplain,
          dashboardGuestLogin, dashboardGuestQualify, dashboardGuestTagline, dashboardName,
          dashboardPassportLogo, dashboardUltraLabel);
    }
    // Converts the id left by the failing lookup into its readable resource name for the log, then
    // returns null instead of a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
