/*
 * Binds a UWActivationExplainFragment to its layout. The constructor stores the header container,
 * image and title views and the two UWHTMLTextView explanation texts in the fragment's fields. It
 * also routes taps on the begin view to startActivationFlow. unbind clears those fields and the
 * listener, and throws IllegalStateException if called again.
 */
package com.syvinor.fragments.worldwide.activation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.R;
import com.syvinor.uwcore.ui.html.UWHTMLTextView;

public class UWActivationExplainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  public UWActivationExplainFragment target;

  public View beginButtonView;

  public UWActivationExplainFragment_ViewBinding(final UWActivationExplainFragment fragment, View source) {
    this.target = fragment;

    fragment.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", RelativeLayout.class);
    fragment.headerImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'headerImageView'", ImageView.class);
    fragment.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'headerTitleView'", AppCompatTextView.class);
    fragment.whyTextView = Utils.findRequiredViewAsType(source, R.id.wristband_activation_why_text, "field 'whyTextView'", UWHTMLTextView.class);
    fragment.importantTextView = Utils.findRequiredViewAsType(source, R.id.wristband_activation_important_text, "field 'importantTextView'", UWHTMLTextView.class);
    // The begin view has no field on the fragment. Only this binding keeps it, in beginButtonView,
    // so that unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.wristband_activation_begin, "method 'startActivationFlow'");
    beginButtonView = view;
    // Debounced, so a quick double tap calls startActivationFlow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.startActivationFlow();
      }});
  }

  @Override
  public void unbind() {
    UWActivationExplainFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.headerContainer = null;
    target.headerImageView = null;
    target.headerTitleView = null;
    target.whyTextView = null;
    target.importantTextView = null;

    // Clearing the listener releases the fragment captured by the anonymous
    // DebouncingOnClickListener.
    beginButtonView.setOnClickListener(null);
    beginButtonView = null;
  }
}
