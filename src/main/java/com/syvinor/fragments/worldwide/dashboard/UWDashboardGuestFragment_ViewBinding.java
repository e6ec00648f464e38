/*
 * Connects the guest dashboard layout to a UWDashboardGuestFragment: the constructor looks up each
 * required view in the source view, stores it in the fragment's fields, and routes clicks on five
 * buttons to the fragment's handler methods. The five clickable views are also kept in this
 * object's own fields, because unbind needs them later to remove the listeners. unbind reverses
 * the constructor: it nulls every fragment field, clears the listeners and forgets the target. It
 * may be called only once per binding.
 */
package com.syvinor.fragments.worldwide.dashboard;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

public class UWDashboardGuestFragment_ViewBinding implements Unbinder {
  public UWDashboardGuestFragment target;

  /**
   * Each of these five fields holds one clickable view. They exist only so unbind can reach the
   * views whose listeners it must clear.
   */
  public View benefitsView;

  public View qualifyView;

  public View eventsView;

  public View loginView;

  public View enrollView;

  public UWDashboardGuestFragment_ViewBinding(final UWDashboardGuestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or has a different type.
    // The quoted field name is used only in that error message.
    target.mDashboardContainer = Utils.findRequiredViewAsType(source, R.id.dashboard_container, "field 'mDashboardContainer'", ConstraintLayout.class);
    target.mDashboardAvatarImageView = Utils.findRequiredViewAsType(source, R.id.dashboard_avatar, "field 'mDashboardAvatarImageView'", ImageView.class);
    target.mDashboardEventNameTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_event_name, "field 'mDashboardEventNameTextView'", AppCompatTextView.class);
    target.mDashboardEventDateTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_event_date, "field 'mDashboardEventDateTextView'", AppCompatTextView.class);
    target.mDashboardEventLocationTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_event_location, "field 'mDashboardEventLocationTextView'", AppCompatTextView.class);
    target.mDashboardEventCountryTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_event_country, "field 'mDashboardEventCountryTextView'", AppCompatTextView.class);
    target.mDashboardUserNameTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_name, "field 'mDashboardUserNameTextView'", AppCompatTextView.class);
    target.mExplainTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_guest_explain, "field 'mExplainTextView'", UWHTMLTextView.class);
    view = Utils.findRequiredView(source, R.id.dashboard_guest_benefits, "method 'onPassportBenefitsClicked'");
    benefitsView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam checks that the clicked view is a UWButton and throws if it is not. The
        // handler itself takes no arguments, so the cast is only a type check.
        Utils.castParam(v, "doClick", 0, "onPassportBenefitsClicked", 0, UWButton.class);
        target.onPassportBenefitsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_guest_qualify, "method 'onPassportQualifyClicked'");
    qualifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Utils.castParam(v, "doClick", 0, "onPassportQualifyClicked", 0, UWButton.class);
        target.onPassportQualifyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_guest_events, "method 'onPassportEventsClick'");
    eventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Utils.castParam(v, "doClick", 0, "onPassportEventsClick", 0, UWButton.class);
        target.onPassportEventsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_guest_login, "method 'onLoginClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Utils.castParam(v, "doClick", 0, "onLoginClicked", 0, UWButton.class);
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dashboard_guest_enroll, "method 'onEnrollClicked'");
    enrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Utils.castParam(v, "doClick", 0, "onEnrollClicked", 0, UWButton.class);
        target.onEnrollClicked();
      }
    });
    // The same five button ids are looked up again, typed as UWButton, in the order enroll, login,
    // benefits, qualify, events, which differs from the listener order above. arrayFilteringNull
    // drops nulls, but required lookups throw rather than return null, so the array always holds
    // all five.
    target.mGuestButtons = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.dashboard_guest_enroll, "field 'mGuestButtons'", UWButton.class), 
        Utils.findRequiredViewAsType(source, R.id.dashboard_guest_login, "field 'mGuestButtons'", UWButton.class), 
        Utils.findRequiredViewAsType(source, R.id.dashboard_guest_benefits, "field 'mGuestButtons'", UWButton.class), 
        Utils.findRequiredViewAsType(source, R.id.dashboard_guest_qualify, "field 'mGuestButtons'", UWButton.class), 
        Utils.findRequiredViewAsType(source, R.id.dashboard_guest_events, "field 'mGuestButtons'", UWButton.class));
  }

  @Override
  public void unbind() {
    UWDashboardGuestFragment target = this.target;
    // The target is read into a local and the field is nulled before any clearing, so a second
    // call finds null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDashboardContainer = null;
    target.mDashboardAvatarImageView = null;
    target.mDashboardEventNameTextView = null;
    target.mDashboardEventDateTextView = null;
    target.mDashboardEventLocationTextView = null;
    target.mDashboardEventCountryTextView = null;
    target.mDashboardUserNameTextView = null;
    target.mExplainTextView = null;
    target.mGuestButtons = null;

    // Removing the listeners matters because each anonymous listener holds the fragment through
    // the captured target, which would keep the fragment reachable from these views.
    benefitsView.setOnClickListener(null);
    benefitsView = null;
    qualifyView.setOnClickListener(null);
    qualifyView = null;
    eventsView.setOnClickListener(null);
    eventsView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    enrollView.setOnClickListener(null);
    enrollView = null;
  }
}
