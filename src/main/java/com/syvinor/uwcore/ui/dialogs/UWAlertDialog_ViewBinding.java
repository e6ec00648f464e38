/*
 * Copies the alert dialog's title, message and button container views onto its fields by resource
 * id, and unbind sets them back to null.
 */
package com.syvinor.uwcore.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import c.c.ViewBindingUtils;

import com.syvinor.uwcore.R;

public class UWAlertDialog_ViewBinding implements Unbinder {
  public UWAlertDialog target;

  public UWAlertDialog_ViewBinding(UWAlertDialog target, View source) {
    this.target = target;

    target.mTitleTextView = ViewBindingUtils.f(source, R.id.alert_title, "field 'mTitleTextView'", AppCompatTextView.class);
    target.mMessageTextView = ViewBindingUtils.f(source, R.id.alert_message, "field 'mMessageTextView'", AppCompatTextView.class);
    target.mButtonContainer = ViewBindingUtils.f(source, R.id.button_holder, "field 'mButtonContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UWAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a repeated unbind throws.
    this.target = null;

    target.mTitleTextView = null;
    target.mMessageTextView = null;
    // The dialog's onStart uses mButtonContainer without a null check, so unbind must not come
    // before the dialog is shown.
    target.mButtonContainer = null;
  }
}
