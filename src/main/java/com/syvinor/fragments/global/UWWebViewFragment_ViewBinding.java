/*
 * Binds the WebView, the back and forward buttons and the progress bar into a UWWebViewFragment,
 * and routes taps on the refresh button to onReloadClick. The refresh button has no field in the
 * fragment. Its view is kept only in refreshButtonView, so that unbind can detach the listener.
 * unbind works once; a second call throws because target is already null.
 */
package com.syvinor.fragments.global;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import c.c.ViewBindingUtils;

import com.syvinor.R;

public class UWWebViewFragment_ViewBinding implements Unbinder {
  public UWWebViewFragment target;

  public View refreshButtonView;

  public UWWebViewFragment_ViewBinding(final UWWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.mWebView = ViewBindingUtils.f(source, R.id.webview_webview, "field 'mWebView'", WebView.class);
    target.mBackButton = ViewBindingUtils.f(source, R.id.webview_button_back, "field 'mBackButton'", AppCompatImageButton.class);
    target.mForwardButton = ViewBindingUtils.f(source, R.id.webview_button_next, "field 'mForwardButton'", AppCompatImageButton.class);
    target.mProgressBar = ViewBindingUtils.f(source, R.id.webview_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = ViewBindingUtils.e(source, R.id.webview_button_refresh, "method 'onReloadClick'");
    refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on because onReloadClick takes it as its parameter.
        target.onReloadClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UWWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mBackButton = null;
    target.mForwardButton = null;
    target.mProgressBar = null;

    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}
