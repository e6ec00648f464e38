/*
 * Connects the tour_finish_button click to UWTourPage5Fragment.onTourFinishClick and disconnects
 * it on unbind. The found view is kept in finishButtonView so that unbind can remove its listener.
 */
package com.syvinor.fragments.tour;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;

public class UWTourPage5Fragment_ViewBinding implements Unbinder {
  public UWTourPage5Fragment target;

  public View finishButtonView;

  public UWTourPage5Fragment_ViewBinding(final UWTourPage5Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tour_finish_button, "method 'onTourFinishClick'");
    finishButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so one burst of taps does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        Utils.castParam(clicked, "doClick", 0, "onTourFinishClick", 0, UWButton.class);
        target.onTourFinishClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the button from keeping the fragment reachable through the
    // anonymous listener after unbinding.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
  }
}
