/*
 * Connects the events-selection fragment's layout to its fields and click handlers, and undoes
 * that connection on unbind. The constructor finds each view under the given root and stores it in
 * the fragment's field. ButterKnife's Utils throws if a required view is missing or has the wrong
 * type. For the three buttons it also keeps the view here, so unbind can detach their listeners
 * after the fragment's fields are cleared. unbind may run only once per instance.
 */
package com.syvinor.fragments.launch;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.buttons.UWButton;
import com.syvinor.uwcore.ui.buttons.UWImageButton;

public class UWFLEventsSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect a second call.
   */
  public UWFLEventsSelectionFragment target;

  /**
   * Held apart from target.mNextButton because unbind nulls the fragment's fields before it
   * removes the listeners.
   */
  public View nextButtonView;

  public View backButtonView;

  public View refreshButtonView;

  public UWFLEventsSelectionFragment_ViewBinding(final UWFLEventsSelectionFragment target,
      View source) {
    this.target = target;

    // The list is found by the platform id android.R.id.list, not an app id, so the layout must
    // use that id.
    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_next_button, "field 'mNextButton'");
    target.mNextButton = Utils.castView(view, R.id.fl_next_button, "field 'mNextButton'", UWButton.class);
    nextButtonView = view;
    // DebouncingOnClickListener coalesces rapid repeated taps. doClick only checks that the
    // clicked view has the expected type, then forwards to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Utils.castParam(p0, "doClick", 0, "onNextClicked", 0, UWButton.class);
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_button_back, "field 'mBackButton'");
    target.mBackButton = Utils.castView(view, R.id.fl_button_back, "field 'mBackButton'", UWImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Utils.castParam(p0, "doClick", 0, "onBackClicked", 0, UWImageButton.class);
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_button_refresh, "field 'mRefreshButton'");
    target.mRefreshButton = Utils.castView(view, R.id.fl_button_refresh, "field 'mRefreshButton'", UWImageButton.class);
    refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Utils.castParam(p0, "doClick", 0, "onRefreshClicked", 0, UWImageButton.class);
        target.onRefreshClicked();
      }
    });
    // The progress bar gets no listener, so no view reference is saved for it.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fl_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UWFLEventsSelectionFragment target = this.target;
    // Clearing target first makes any later call fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mNextButton = null;
    target.mBackButton = null;
    target.mRefreshButton = null;
    target.mProgressBar = null;

    // Listeners are removed through the saved views, since the fragment's fields were set to null
    // just above.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}
