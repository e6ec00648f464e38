/*
 * Shows one URL in an embedded WebView with back, forward and refresh buttons and a progress bar.
 * newInstance packs a uniqueId and the URL into the arguments. onCreate rejects a fragment built
 * without them and copies the URL out, and onViewCreated then configures the WebView and loads the
 * URL. Page progress flows through ProgressChromeClient into mProgressBar. Navigation and errors
 * are handed to BrowserWebViewClient, together with the buttons and two error strings.
 */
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

import com.syvinor.uwcore.fragments.base.BaseFragment;
import unnamed.BrowserWebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvinor.R;

public class UWWebViewFragment extends BaseFragment {

  @BindView(R.id.webview_button_back) public AppCompatImageButton mBackButton;
  @BindView(R.id.webview_webview) public WebView mWebView;
  @BindView(R.id.webview_button_next) public AppCompatImageButton mForwardButton;
  @BindView(R.id.webview_progress_bar) public ProgressBar mProgressBar;

  public String url;

  public static Fragment newInstance(int uniqueId, String url) {
    Bundle bundle = new Bundle();

    bundle.putInt("uniqueId", uniqueId);
    bundle.putString("url", url);

    Fragment fr = new UWWebViewFragment();
    fr.setArguments(bundle);
    return fr;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only uniqueId is required; a missing url is allowed and leaves url null, which later skips
    // all WebView setup.
    if (getArguments() == null) {
      throw new RuntimeException("["
          + BaseFragment.TAG
          + "] You didn't initialized the Fragment using newInstance().");
    } else if (!getArguments().containsKey("uniqueId")) {
      throw new RuntimeException("["
          + BaseFragment.TAG
          + "] Arguments doesn't contain: "
          + "uniqueId"
          + ". Please use newInstance(uniqueId) to create the fragment..");
    }

    if (getArguments().containsKey("url")) {
      url = getArguments().getString("url");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout id is assigned before super.onCreateView is called, so it is already in place
    // during that call.
    layoutResId = R.layout.fragment_webview;
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // With url null the WebView keeps its default settings, gets no clients and loads nothing.
    if (url != null && getView() != null) {
      BrowserWebViewClient webViewClient = new BrowserWebViewClient(getActivity(),
          getView(),
          mProgressBar,
          mBackButton,
          mForwardButton,
          getString(R.string.webview_general_error_message),
          getString(R.string.webview_ssl_error_message),
          R.id.navigationTitle);
      mWebView.setWebViewClient(webViewClient);
      mWebView.setWebChromeClient(new ProgressChromeClient());
      // JavaScript is on, but script-opened windows, content access and file URL access are off,
      // and media playback waits for a user gesture.
      mWebView.getSettings().setJavaScriptEnabled(true);
      mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
      mWebView.getSettings().setAllowContentAccess(false);
      mWebView.getSettings().setAllowFileAccess(false);
      mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
      mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
      mWebView.getSettings().setMediaPlaybackRequiresUserGesture(true);
      mWebView.loadUrl(url);
    }
  }

  @Override public void onFragmentResume() {}

  @Override public void onFragmentPause() {}

  @OnClick(R.id.webview_button_refresh) public void onReloadClick(View v) {
    mWebView.reload();
  }

  public class ProgressChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      // The bar can already be null if a progress callback arrives after the view binding has
      // cleared mProgressBar; newProgress runs from 0 to 100.
      if (mProgressBar != null) {
        mProgressBar.setProgress(newProgress);
      }

      super.onProgressChanged(view, newProgress);
    }
  }
}
