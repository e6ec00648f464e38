/*
 * Injects the estimate text view into a UWActivationSuccessSheetFragment from its inflated view
 * and clears it on unbind. A second unbind throws, because target is already null.
 */
package com.syvinor.fragments.worldwide.activation;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

public class UWActivationSuccessSheetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  public UWActivationSuccessSheetFragment target;

  public UWActivationSuccessSheetFragment_ViewBinding(UWActivationSuccessSheetFragment target,
      View source) {
    this.target = target;

    target.mEstimateTextView = Utils.findRequiredViewAsType(source, R.id.activation_success_estimate, "field 'mEstimateTextView'", UWHTMLTextView.class);
  }

  @Override
  public void unbind() {
    UWActivationSuccessSheetFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEstimateTextView = null;
  }
}
