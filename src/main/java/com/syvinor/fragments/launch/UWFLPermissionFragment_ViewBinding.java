/*
 * Connects the permission step's storage switch, notice text, back button and next button to the
 * fragment, and detaches them on unbind. The switch's checked listener shows the no-permission
 * notice while the switch is off and hides it while on. The next button calls proceed(false), the
 * same path as a fresh attempt with no earlier denial. All three interactive views are kept here
 * so unbind can remove their listeners after the fragment's fields are nulled.
 */
package com.syvinor.fragments.launch;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

public class UWFLPermissionFragment_ViewBinding implements Unbinder {
  public UWFLPermissionFragment target;

  public View externalSwitchView;

  public View backButtonView;

  public View nextButtonView;

  public UWFLPermissionFragment_ViewBinding(final UWFLPermissionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.switch_external_permission, "field 'mExternalSwitch' and method 'onExternalPermissionToggle'");
    target.mExternalSwitch = Utils.castView(view, R.id.switch_external_permission, "field 'mExternalSwitch'", Switch.class);
    externalSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        Switch externalSwitch = Utils.castParam(p0, "onCheckedChanged", 0, "onExternalPermissionToggle", 0, Switch.class);
        if (!externalSwitch.isChecked()) {
          target.mNoPermissionTextView.setVisibility(View.VISIBLE);
        } else {
          target.mNoPermissionTextView.setVisibility(View.GONE);
        }
      }
    });
    target.mNoPermissionTextView = Utils.findRequiredViewAsType(source, R.id.permission_no_permission_notice, "field 'mNoPermissionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_button_back, "field 'mBackButton' and method 'onBackClicked'");
    target.mBackButton = Utils.castView(view, R.id.fl_button_back, "field 'mBackButton'", UWImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cast only confirms that the clicked view is a UWImageButton; the view itself is not
        // passed on.
        Utils.castParam(p0, "doClick", 0, "onBackClicked", 0, UWImageButton.class);
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_next_button, "field 'mNextButton' and method 'onNextClicked'");
    target.mNextButton = Utils.castView(view, R.id.fl_next_button, "field 'mNextButton'", UWButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Utils.castParam(p0, "doClick", 0, "onNextClicked", 0, UWButton.class);
        // Passing false keeps the permission checks in proceed active for this tap.
        target.proceed(false);
      }
    });
  }

  @Override
  public void unbind() {
    UWFLPermissionFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExternalSwitch = null;
    target.mNoPermissionTextView = null;
    target.mBackButton = null;
    target.mNextButton = null;

    ((CompoundButton) externalSwitchView).setOnCheckedChangeListener(null);
    externalSwitchView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
