/*
 * Connects the location step's switch, notice, progress views and buttons to the fragment, and
 * detaches them on unbind. The switch's checked listener shows the notice while the switch is off
 * and hides it while it is on. The finish button passes itself as sender, so onFinishClicked can
 * disable it. The back button only triggers onBackClicked. Views with listeners are also kept
 * here, so unbind can clear the listeners after nulling the fragment's fields.
 */
package com.syvinor.fragments.launch;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

public class UWFLLocationFragment_ViewBinding implements Unbinder {
  public UWFLLocationFragment target;

  public View switchView;

  public View finishButtonView;

  public View backButtonView;

  public UWFLLocationFragment_ViewBinding(final UWFLLocationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.switch_location_settings, "field 'mLocationSwitch' and method 'onLocationToggle'");
    target.mLocationSwitch = Utils.castView(view, R.id.switch_location_settings, "field 'mLocationSwitch'", SwitchCompat.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        SwitchCompat locationSwitch = Utils.castParam(p0, "onCheckedChanged", 0, "onLocationToggle", 0, SwitchCompat.class);
        if (locationSwitch.isChecked()) {
          target.mNoticeTextView.setVisibility(View.GONE);
        } else {
          target.mNoticeTextView.setVisibility(View.VISIBLE);
        }
      }
    });
    target.mNoticeTextView = Utils.findRequiredViewAsType(source, R.id.fl_location_notice, "field 'mNoticeTextView'", TextView.class);
    // The overlay is kept as a plain View, since the fragment only changes its visibility.
    target.mProgressOverlay = Utils.findRequiredView(source, R.id.fl_progress_overlay, "field 'mProgressOverlay'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fl_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fl_finish_button, "field 'mFinishButton' and method 'onFinishClicked'");
    target.mFinishButton = Utils.castView(view, R.id.fl_finish_button, "field 'mFinishButton'", UWButton.class);
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cast result becomes onFinishClicked's sender, which is what lets that method disable
        // the button.
        target.onFinishClicked(Utils.castParam(p0, "doClick", 0, "onFinishClicked", 0, UWButton.class));
      }
    });
    // Only the click is bound for the back button, so no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.fl_button_back, "method 'onBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Utils.castParam(p0, "doClick", 0, "onBackClicked", 0, UWImageButton.class);
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UWFLLocationFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationSwitch = null;
    target.mNoticeTextView = null;
    target.mProgressOverlay = null;
    target.mProgressBar = null;
    target.mFinishButton = null;

    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
