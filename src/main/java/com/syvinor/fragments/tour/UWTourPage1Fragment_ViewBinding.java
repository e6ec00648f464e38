/*
 * Attaches the skip click handler for UWTourPage1Fragment and detaches it again. The constructor
 * finds tour_skip in the inflated view and installs a listener that forwards clicks to
 * onTourSkipClick. unbind clears that listener and both references, and a second unbind throws.
 */
package com.syvinor.fragments.tour;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

public class UWTourPage1Fragment_ViewBinding implements Unbinder {
  public UWTourPage1Fragment target;

  public View skipView;

  public UWTourPage1Fragment_ViewBinding(final UWTourPage1Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tour_skip, "method 'onTourSkipClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Checks that the clicked view is a UWButton and fails with IllegalStateException
        // otherwise; the cast result is not used.
        Utils.castParam(clicked, "doClick", 0, "onTourSkipClick", 0, UWButton.class);
        target.onTourSkipClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
