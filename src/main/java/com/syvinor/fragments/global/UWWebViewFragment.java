package com.syvinor.fragments.global;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import app.kit.ui.base.fragment.BaseFragment;
import app.kit.ui.web.ErrorWebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;

/**
 * Shows one url in a WebView with back, forward, reload and a progress bar. Without a url, nothing
 * is configured or loaded.
 */
public class UWWebViewFragment extends BaseFragment {

  @BindView public AppCompatImageButton mBackButton;
  @BindView public WebView mWebView;
  @BindView public AppCompatImageButton mForwardButton;
  @BindView public ProgressBar mProgressBar;

  public String url;

  /**
   * uniqueId is required, or v0 throws. url may be null, in which case P0 leaves the WebView
   * untouched.
   */
  public static Fragment newInstance(int uniqueId, String url) {
    Bundle bundle = new Bundle();

    bundle.putInt("uniqueId", uniqueId);
    bundle.putString("url", url);

    Fragment fr = new UWWebViewFragment();
    fr.b1(bundle);
    return fr;
  }

  @Override
  public void v0(Bundle savedInstanceState) {
    super.v0(savedInstanceState);
    // Fails at creation when the fragment was built without newInstance or without uniqueId.
    if (f == null) {
      throw new RuntimeException("["
          + BaseFragment.TAG
          + "] You didn't initialized the Fragment using newInstance().");
    } else if (!f.containsKey("uniqueId")) {
      throw new RuntimeException("["
          + BaseFragment.TAG
          + "] Arguments doesn't contain: "
          + "uniqueId"
          + ". Please use newInstance(uniqueId) to create the fragment..");
    }

    if (f.containsKey("url")) {
      url = f.getString("url");
    }
  }

  @Override public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Must be set before super.y0, which inflates this layout.
    layoutResId = R.layout.fragment_webview;
    return super.y0(inflater, container, savedInstanceState);
  }

  @Override
  public void P0(View view, Bundle savedInstanceState) {
    // Both url and G must be non-null. Otherwise the clients, settings and load are all skipped.
    if (url != null && G != null) {
      ErrorWebViewClient webViewClient = new ErrorWebViewClient(R(),
          G,
          mProgressBar,
          mBackButton,
          mForwardButton,
          h0(R.string.webview_general_error_message),
          h0(R.string.webview_ssl_error_message),
          R.id.navigationTitle,
          0);
      mWebView.setWebViewClient(webViewClient);
      mWebView.setWebChromeClient(new ProgressChromeClient());
      // JavaScript runs, but pages cannot open windows by themselves or reach content or file
      // URLs, and media waits for a user gesture.
      mWebView.getSettings().setJavaScriptEnabled(true);
      mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
      mWebView.getSettings().setAllowContentAccess(false);
      mWebView.getSettings().setAllowFileAccess(false);
      mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
      mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
      mWebView.getSettings().setMediaPlaybackRequiresUserGesture(true);
      // Loading comes last so the clients and settings already apply to the first page.
      mWebView.loadUrl(url);
    }
  }

  @Override public void onFragmentResume() {}

  @Override public void onFragmentPause() {}

  @OnClick public void onReloadClick(View v) {
    mWebView.reload();
  }

  public class ProgressChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      // Progress can still arrive after the bindings have nulled mProgressBar.
      if (mProgressBar != null) {
        mProgressBar.setProgress(newProgress);
      }

      super.onProgressChanged(view, newProgress);
    }
  }
}
