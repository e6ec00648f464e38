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

/**
 * Binds the activation explainer's header, text views and begin button. Only the button gets a
 * listener, and unbind must run exactly once.
 */
public class UWActivationExplainFragment_ViewBinding implements Unbinder {
  public UWActivationExplainFragment target;

  public View beginButtonView;

  public UWActivationExplainFragment_ViewBinding(final UWActivationExplainFragment fragment, View source) {
    this.target = fragment;

    fragment.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderLayout'", RelativeLayout.class);
    fragment.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    fragment.mHeaderTitleView = Utils.findRequiredViewAsType(source, R.id.header_title_view, "field 'mHeaderTitleView'", AppCompatTextView.class);
    fragment.mWhyTextView = Utils.findRequiredViewAsType(source, R.id.wristband_activation_why_text, "field 'mWhyTextView'", UWHTMLTextView.class);
    fragment.mImportantTextView = Utils.findRequiredViewAsType(source, R.id.wristband_activation_important_text, "field 'mImportantTextView'", UWHTMLTextView.class);
    // This view is only a click target and no field stores it, so the description names just the
    // method.
    View view = Utils.findRequiredView(source, R.id.wristband_activation_begin, "method 'beginActivation'");
    beginButtonView = view;
    // Debounced, so a quick double tap calls beginActivation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.beginActivation();
      }});
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException.
    UWActivationExplainFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHeaderImageView = null;
    target.mHeaderTitleView = null;
    target.mWhyTextView = null;
    target.mImportantTextView = null;

    // Detaching releases the fragment reference the listener captured.
    beginButtonView.setOnClickListener(null);
    beginButtonView = null;
  }
}
