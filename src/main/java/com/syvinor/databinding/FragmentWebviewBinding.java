/*
 * Binds the fragment_webview layout, whose root is a LinearLayout, to its back, next and refresh
 * image buttons, a ProgressBar and a WebView. inflate creates the layout and passes the root to
 * bind, which looks up the five children by id in that order. Only when all five are non-null does
 * it return a binding around the root cast to LinearLayout; at the first null it logs the resource
 * name of that id and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.syvinor.R;

import unnamed.CollectionUtils2;
import unnamed.UWLogger;
import androidx.viewbinding.ViewBinding;

public final class FragmentWebviewBinding implements ViewBinding {
  /**
   * Typed LinearLayout rather than ConstraintLayout, so getRoot returns a LinearLayout and bind
   * requires the root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton webviewButtonBack;

  @NonNull
  public final AppCompatImageButton webviewButtonNext;

  @NonNull
  public final AppCompatImageButton webviewButtonRefresh;

  @NonNull
  public final ProgressBar webviewProgressBar;

  @NonNull
  public final WebView webviewWebview;

  private FragmentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton webviewButtonBack,
      @NonNull AppCompatImageButton webviewButtonNext,
      @NonNull AppCompatImageButton webviewButtonRefresh,
      @NonNull ProgressBar webviewProgressBar, @NonNull WebView webviewWebview) {
    this.rootView = rootView;
    this.webviewButtonBack = webviewButtonBack;
    this.webviewButtonNext = webviewButtonNext;
    this.webviewButtonRefresh = webviewButtonRefresh;
    this.webviewProgressBar = webviewProgressBar;
    this.webviewWebview = webviewWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only derives layout params from parent; a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first; for example, with the progress bar missing, the three
    // buttons are found, id is R.id.webview_progress_bar, and the WebView lookup is skipped.
    missingId: {
      id = R.id.webview_button_back;
      AppCompatImageButton webviewButtonBack = CollectionUtils2.findView(id, rootView);
      if (webviewButtonBack == null) {
        break missingId;
      }

      id = R.id.webview_button_next;
      AppCompatImageButton webviewButtonNext = CollectionUtils2.findView(id, rootView);
      if (webviewButtonNext == null) {
        break missingId;
      }

      id = R.id.webview_button_refresh;
      AppCompatImageButton webviewButtonRefresh = CollectionUtils2.findView(id, rootView);
      if (webviewButtonRefresh == null) {
        break missingId;
      }

      id = R.id.webview_progress_bar;
      ProgressBar webviewProgressBar = CollectionUtils2.findView(id, rootView);
      if (webviewProgressBar == null) {
        break missingId;
      }

      id = R.id.webview_webview;
      WebView webviewWebview = CollectionUtils2.findView(id, rootView);
      if (webviewWebview == null) {
        break missingId;
      }

      // A ClassCastException results if the root passed to bind is not a LinearLayout.
      return new FragmentWebviewBinding((LinearLayout) rootView, webviewButtonBack, webviewButtonNext,
          webviewButtonRefresh, webviewProgressBar, webviewWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    UWLogger.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
