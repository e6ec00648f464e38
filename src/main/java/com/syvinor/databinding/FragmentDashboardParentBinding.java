/*
 * Gives typed access to the views of fragment_dashboard_parent, a ConstraintLayout-rooted screen
 * holding a ComposeView, a FrameLayout container, a verification banner with its text and dismiss
 * button, a LinearLayout and two UWButton fields. inflate creates the hierarchy and hands it to
 * bind. bind looks up the eight views by id in a fixed order and builds the binding only when all
 * are present; otherwise it logs the first missing id's resource name and returns null.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

public final class FragmentDashboardParentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. The cast in bind requires the layout's top element
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a ComposeView, so Compose content can be set into it directly. bind casts to that
   * class.
   */
  @NonNull
  public final ComposeView composeButtonContainer;

  /**
   * Only the container view itself is referenced; whatever is placed inside it at runtime is not
   * tracked by this binding.
   */
  @NonNull
  public final FrameLayout dashboardFragmentContainer;

  @NonNull
  public final UWButton passportManualRedeem;

  @NonNull
  public final LinearLayout passportRedeemContainer;

  /**
   * A nested ConstraintLayout, separate from the root even though both share the class.
   */
  @NonNull
  public final ConstraintLayout passportVerifyBanner;

  @NonNull
  public final UWImageButton passportVerifyDismiss;

  @NonNull
  public final TextView passportVerifyText;

  @NonNull
  public final UWButton passportWristbandActivation;

  /**
   * Private so that instances exist only after bind has found all eight views. It stores them in
   * the argument order that bind uses.
   */
  private FragmentDashboardParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeButtonContainer,
      @NonNull FrameLayout dashboardFragmentContainer,
      @NonNull UWButton passportManualRedeem, @NonNull LinearLayout passportRedeemContainer,
      @NonNull ConstraintLayout passportVerifyBanner,
      @NonNull UWImageButton passportVerifyDismiss, @NonNull TextView passportVerifyText,
      @NonNull UWButton passportWristbandActivation) {
    this.rootView = rootView;
    this.composeButtonContainer = composeButtonContainer;
    this.dashboardFragmentContainer = dashboardFragmentContainer;
    this.passportManualRedeem = passportManualRedeem;
    this.passportRedeemContainer = passportRedeemContainer;
    this.passportVerifyBanner = passportVerifyBanner;
    this.passportVerifyDismiss = passportVerifyDismiss;
    this.passportVerifyText = passportVerifyText;
    this.passportWristbandActivation = passportWristbandActivation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for layout params, with attachToRoot false so that the
   * layout root comes back. The root is attached with addView only when attachToParent is true.
   */
  @NonNull
  public static FragmentDashboardParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static FragmentDashboardParentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order. For example, if passport_verify_banner is absent, id holds
    // R.id.passport_verify_banner at the break, and the three later lookups (dismiss, text,
    // wristband) are skipped.
    missingId: {
      id = R.id.compose_button_container;
      ComposeView composeButtonContainer = (ComposeView) CollectionUtils2.findChildViewById(id, rootView);
      if (composeButtonContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_fragment_container;
      FrameLayout dashboardFragmentContainer = (FrameLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (dashboardFragmentContainer == null) {
        break missingId;
      }

      id = R.id.passport_manual_redeem;
      UWButton passportManualRedeem = (UWButton) CollectionUtils2.findChildViewById(id, rootView);
      if (passportManualRedeem == null) {
        break missingId;
      }

      id = R.id.passport_redeem_container;
      LinearLayout passportRedeemContainer = (LinearLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (passportRedeemContainer == null) {
        break missingId;
      }

      id = R.id.passport_verify_banner;
      ConstraintLayout passportVerifyBanner = (ConstraintLayout) CollectionUtils2.findChildViewById(id, rootView);
      if (passportVerifyBanner == null) {
        break missingId;
      }

      id = R.id.passport_verify_dismiss;
      UWImageButton passportVerifyDismiss = (UWImageButton) CollectionUtils2.findChildViewById(id, rootView);
      if (passportVerifyDismiss == null) {
        break missingId;
      }

      id = R.id.passport_verify_text;
      TextView passportVerifyText = (TextView) CollectionUtils2.findChildViewById(id, rootView);
      if (passportVerifyText == null) {
        break missingId;
      }

      id = R.id.passport_wristband_activation;
      UWButton passportWristbandActivation = (UWButton) CollectionUtils2.findChildViewById(id, rootView);
      if (passportWristbandActivation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
      return new FragmentDashboardParentBinding((ConstraintLayout) rootView, composeButtonContainer,
          dashboardFragmentContainer, passportManualRedeem, passportRedeemContainer,
          passportVerifyBanner, passportVerifyDismiss, passportVerifyText,
          passportWristbandActivation);
    }
    // Logs the readable resource name of the first id that had no view, then returns null for the
    // caller to handle.
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
