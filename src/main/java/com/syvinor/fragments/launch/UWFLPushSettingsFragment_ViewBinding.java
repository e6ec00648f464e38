/*
 * Binds the push settings screen's views and listeners to a UWFLPushSettingsFragment, and unbind
 * releases them. Changes to the four topic switches go to onPushSettingToggle, and the buttons go
 * to onNextClicked and onBackClicked. The master switch's cascade is written inline here, and it
 * cooperates with the fragment through its suppressAllToggle and suppressChildToggle fields. Views
 * are kept in fields so unbind can detach every listener it set.
 */
package com.syvinor.fragments.launch;

import android.view.View;
import android.widget.CompoundButton;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

public class UWFLPushSettingsFragment_ViewBinding implements Unbinder {
  public UWFLPushSettingsFragment target;

  /**
   * Each view field keeps the bound view so unbind can remove its listener.
   */
  public View pushSwitchAllView;

  public View pushTicketsView;

  public View pushMediaView;

  public View pushLineupView;

  public View pushAlertView;

  public View nextButtonView;

  public View backButtonView;

  public UWFLPushSettingsFragment_ViewBinding(final UWFLPushSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description text goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.switch_push_all, "field 'mPushSwitchAll' and method 'onPushSettingAllToggle'");
    target.mPushSwitchAll = Utils.castView(view, R.id.switch_push_all, "field 'mPushSwitchAll'", SwitchCompat.class);
    pushSwitchAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // castParam fails if the changed button is not a SwitchCompat.
        SwitchCompat pushSwitch = Utils.castParam(button, "onCheckedChanged", 0, "onPushSettingAllToggle", 0, SwitchCompat.class);
        // Skipped while the fragment is writing the master switch from the topic count. Otherwise
        // going from 4 to 3 checked would also uncheck the other three.
        if (target.suppressAllToggle == false) {
          // Set before the loop so each topic switch's listener returns early instead of
          // recomputing the master switch after every single change. Both branches reset it
          // afterwards.
          target.suppressChildToggle = true;
          if (pushSwitch.isChecked()) {
            // Turning the master switch on checks all four topic switches, and turning it off
            // unchecks them. This relies on target.mPushSwitches being assigned, which happens at
            // the end of this constructor.
            for (SwitchCompat pushSwitches : target.mPushSwitches) {
              pushSwitches.setChecked(true);
            }
            target.suppressChildToggle = false;
          }
          else {
            for (SwitchCompat pushSwitches : target.mPushSwitches) {
              pushSwitches.setChecked(false);
            }
            target.suppressChildToggle = false;
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_push_tickets, "method 'onPushSettingToggle'");
    pushTicketsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The cast only checks the type, and its result is unused; the fragment recounts all
        // switches itself.
        Utils.castParam(button, "onCheckedChanged", 0, "onPushSettingToggle", 0, SwitchCompat.class);
        target.onPushSettingToggle();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_push_media, "method 'onPushSettingToggle'");
    pushMediaView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        Utils.castParam(button, "onCheckedChanged", 0, "onPushSettingToggle", 0, SwitchCompat.class);
        target.onPushSettingToggle();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_push_lineup, "method 'onPushSettingToggle'");
    pushLineupView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        Utils.castParam(button, "onCheckedChanged", 0, "onPushSettingToggle", 0, SwitchCompat.class);
        target.onPushSettingToggle();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_push_alert, "method 'onPushSettingToggle'");
    pushAlertView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        Utils.castParam(button, "onCheckedChanged", 0, "onPushSettingToggle", 0, SwitchCompat.class);
        target.onPushSettingToggle();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_next_button, "method 'onNextClicked'");
    nextButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Utils.castParam(v, "doClick", 0, "onNextClicked", 0, UWButton.class);
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_button_back, "method 'onBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Utils.castParam(v, "doClick", 0, "onBackClicked", 0, UWImageButton.class);
        target.onBackClicked();
      }
    });
    // The switch array is built in the order alert, lineup, media, tickets, with nulls dropped.
    // That order fixes the topic order used by onNextClicked.
    target.mPushSwitches = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.switch_push_alert, "field 'mPushSwitches'", SwitchCompat.class), Utils.findRequiredViewAsType(source, R.id.switch_push_lineup, "field 'mPushSwitches'", SwitchCompat.class), Utils.findRequiredViewAsType(source, R.id.switch_push_media, "field 'mPushSwitches'", SwitchCompat.class), Utils.findRequiredViewAsType(source, R.id.switch_push_tickets, "field 'mPushSwitches'", SwitchCompat.class));
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second unbind throws instead of running again.
    UWFLPushSettingsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPushSwitchAll = null;
    target.mPushSwitches = null;

    ((CompoundButton) pushSwitchAllView).setOnCheckedChangeListener(null);
    pushSwitchAllView = null;
    ((CompoundButton) pushTicketsView).setOnCheckedChangeListener(null);
    pushTicketsView = null;
    ((CompoundButton) pushMediaView).setOnCheckedChangeListener(null);
    pushMediaView = null;
    ((CompoundButton) pushLineupView).setOnCheckedChangeListener(null);
    pushLineupView = null;
    ((CompoundButton) pushAlertView).setOnCheckedChangeListener(null);
    pushAlertView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
