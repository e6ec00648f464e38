/*
 * Binds the picker and next button into a UWFLCurrentEventSelectionFragment, and routes the next
 * and back buttons to onNextClicked and onBackClicked. Each listener is a
 * DebouncingOnClickListener. Both button views are kept in this class so unbind can detach them.
 * The back button has no fragment field, only the click binding. unbind clears target first, so it
 * can run only once.
 */
package com.syvinor.fragments.launch;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import c.c.ViewBindingUtils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;
import com.syvinor.uwcore.ui.picker.UWExtendedPickerView;

public class UWFLCurrentEventSelectionFragment_ViewBinding implements Unbinder {
  public UWFLCurrentEventSelectionFragment target;

  public View nextButtonView;

  public View backButtonView;

  public UWFLCurrentEventSelectionFragment_ViewBinding(
      final UWFLCurrentEventSelectionFragment target, View source) {
    this.target = target;

    View view;
    target.mPickerView = ViewBindingUtils.f(source, R.id.fl_event_selector, "field 'mPickerView'", UWExtendedPickerView.class);
    view = ViewBindingUtils.e(source, R.id.fl_next_button, "field 'mNextButton' and method 'onNextClicked'");
    target.mNextButton = ViewBindingUtils.c(view, R.id.fl_next_button, "field 'mNextButton'", UWButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ViewBindingUtils.b(v, "doClick", 0, "onNextClicked", 0, UWButton.class);
        target.onNextClicked();
      }
    });
    view = ViewBindingUtils.e(source, R.id.fl_button_back, "method 'onBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ViewBindingUtils.b(v, "doClick", 0, "onBackClicked", 0, UWImageButton.class);
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UWFLCurrentEventSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPickerView = null;
    target.mNextButton = null;

    // Listeners are detached through the views held here, because the fragment's mNextButton was
    // already nulled just above.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
