/*
 * Assigns the web browser screen's web view, back and forward buttons, progress bar, title and
 * navigation image to UWWebViewActivity, and wires the refresh button to the activity's
 * onReloadClick. The refresh view is kept in a field of this binding, because the activity does
 * not store it, and unbind needs it to remove the listener. The constructor runs first; unbind
 * then runs once.
 */
package com.syvinor.activities.global;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import c.c.ViewBindingUtils;

import com.syvinor.R;

public class UWWebViewActivity_ViewBinding implements Unbinder {
    public UWWebViewActivity activity;
    /**
     * The only view held by the binding itself, used in unbind to detach the click listener.
     */
    public View refreshButton;

    public UWWebViewActivity_ViewBinding(UWWebViewActivity target, View source) {
        activity = target;

        target.mWebView = ViewBindingUtils.f(source, R.id.webview_webview, "field 'mWebView'", WebView.class);
        target.mBackButton = ViewBindingUtils.f(source, R.id.webview_button_back, "field 'mBackButton'", AppCompatImageButton.class);
        target.mForwardButton = ViewBindingUtils.f(source, R.id.webview_button_next, "field 'mForwardButton'", AppCompatImageButton.class);
        target.mProgressBar = ViewBindingUtils.f(source, R.id.webview_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mTitleTextView = ViewBindingUtils.f(source, R.id.navigationTitle, "field 'mTitleTextView'", AppCompatTextView.class);
        target.mNavigationImageView = ViewBindingUtils.f(source, R.id.navigationImage, "field 'mNavigationImageView'", ImageView.class);
        refreshButton = ViewBindingUtils.e(source, R.id.webview_button_refresh, "method 'onReloadClick'");
        // Butterknife's DebouncingOnClickListener drops repeated clicks that arrive before the
        // next frame and passes each accepted click to doClick.
        refreshButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReloadClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UWWebViewActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mWebView = null;
        target.mBackButton = null;
        target.mForwardButton = null;
        target.mProgressBar = null;
        target.mTitleTextView = null;
        target.mNavigationImageView = null;

        // Removing the listener drops the anonymous class's capture of target, so the refresh view
        // no longer reaches the activity after unbinding.
        refreshButton.setOnClickListener(null);
        refreshButton = null;
    }
}
