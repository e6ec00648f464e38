/*
 * Binds R.layout.passport_benefits_row_5, exposing no child views, so only the root LinearLayout
 * is held. inflate builds the tree, attaches it with addView when requested, and hands the root to
 * bind.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvinor.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBinding;

public final class PassportBenefitsRow5Binding implements ViewBinding {
  private final LinearLayout rootView;

  private PassportBenefitsRow5Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PassportBenefitsRow5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PassportBenefitsRow5Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passport_benefits_row_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PassportBenefitsRow5Binding bind(View rootView) {
    // bind fails only on a null root. It sends "rootView" to ErrorReporter.logError and returns
    // null, with no child lookups.
    if (rootView == null) {
      ErrorReporter.logError("rootView");
      return null;
    }

    // The cast needs the layout's top element to be a LinearLayout.
    return new PassportBenefitsRow5Binding((LinearLayout) rootView);
  }
}
