/*
 * Binds the passport_benefits_row_8 layout, whose only exposed view is its LinearLayout root.
 * Either inflate overload inflates the layout and hands the view to bind, which is also the entry
 * point for a view that already exists.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvinor.R;

import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class PassportBenefitsRow8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PassportBenefitsRow8Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportBenefitsRow8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportBenefitsRow8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only provides layout params. When asked,
    // addView attaches it, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.passport_benefits_row_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportBenefitsRow8Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      UWLogger.logError("rootView");
      return null;
    }

    // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
    return new PassportBenefitsRow8Binding((LinearLayout) rootView);
  }
}
