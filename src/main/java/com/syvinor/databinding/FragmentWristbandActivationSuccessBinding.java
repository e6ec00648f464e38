/*
 * Wraps the layout shown after a wristband is activated, holding its title, a points text and an
 * HTML estimate text. inflate produces the view tree and passes the root to bind. bind finds the
 * three children by id and constructs the binding only when all three are present. Otherwise it
 * logs the missing id's name and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvinor.R;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;
import unnamed.CollectionUtils2;

/**
 * All views are public final fields set once, so callers read them directly.
 */
public final class FragmentWristbandActivationSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UWHTMLTextView activationSuccessEstimate;

  @NonNull
  public final TextView activationSuccessPoints;

  @NonNull
  public final TextView activationSuccessTitle;

  /**
   * Reached only from bind, after all three views were found.
   */
  private FragmentWristbandActivationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull UWHTMLTextView activationSuccessEstimate,
      @NonNull TextView activationSuccessPoints, @NonNull TextView activationSuccessTitle) {
    this.rootView = rootView;
    this.activationSuccessEstimate = activationSuccessEstimate;
    this.activationSuccessPoints = activationSuccessPoints;
    this.activationSuccessTitle = activationSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWristbandActivationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWristbandActivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_wristband_activation_success, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWristbandActivationSuccessBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed. For example, a missing
    // activation_success_points is reported after activation_success_estimate has been found.
    missingId: {
      id = R.id.activation_success_estimate;
      UWHTMLTextView activationSuccessEstimate = CollectionUtils2.find(id, rootView);
      if (activationSuccessEstimate == null) {
        break missingId;
      }

      id = R.id.activation_success_points;
      TextView activationSuccessPoints = CollectionUtils2.find(id, rootView);
      if (activationSuccessPoints == null) {
        break missingId;
      }

      id = R.id.activation_success_title;
      TextView activationSuccessTitle = CollectionUtils2.find(id, rootView);
      if (activationSuccessTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which holds only when rootView is this layout's root.
      return new FragmentWristbandActivationSuccessBinding((ConstraintLayout) rootView,
          activationSuccessEstimate, activationSuccessPoints, activationSuccessTitle);
    }
    // Logs the missing view's resource name and returns null in place of a binding.
    UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
