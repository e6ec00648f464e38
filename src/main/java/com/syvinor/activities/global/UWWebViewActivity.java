/*
 * Shows the page named by the "url" intent extra in a WebView under a toolbar whose title shows
 * text. The back and forward buttons, the progress bar and two error strings go to a
 * BrowserWebViewClient. The refresh button reloads the page, and the close bar item finishes the
 * activity. JavaScript is on, while file access, content access and script-opened windows are off.
 */
package com.syvinor.activities.global;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.R;
import com.syvinor.databinding.ActivityWebviewBinding;

import unnamed.BrowserChromeClient;
import unnamed.BrowserWebViewClient;
import unnamed.ToolbarActivity;

public class UWWebViewActivity extends ToolbarActivity {
    public AppCompatImageButton webBackButton;
    public AppCompatImageButton webForwardButton;
    public ProgressBar webProgressBar;
    public WebView webView;
    public AppCompatTextView titleText;
    public AppCompatImageView titleImage;

    /**
     * Only the close item is handled; other bar item clicks do nothing.
     */
    @Override
    public final void onBarItemButtonClick(View view) {
        if (view.getId() == R.id.barButtonItemClose) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Both are set before super.onCreate, after which the binding and the toolbar views are
        // read.
        this.bindingClass = ActivityWebviewBinding.class;
        this.toolbarResId = R.id.app_bar;
        super.onCreate(bundle);
        this.webView = ((ActivityWebviewBinding) this.binding).webviewWebview;
        this.webBackButton = ((ActivityWebviewBinding) this.binding).webviewButtonBack;
        this.webForwardButton = ((ActivityWebviewBinding) this.binding).webviewButtonNext;
        this.webProgressBar = ((ActivityWebviewBinding) this.binding).webviewProgressBar;
        this.titleText = ((ActivityWebviewBinding) this.binding).appBar.navigationTitle;
        this.titleImage = ((ActivityWebviewBinding) this.binding).appBar.navigationImage;
        ((ActivityWebviewBinding) this.binding).webviewButtonRefresh.setOnClickListener(v -> this.webView.reload());
        setLeftBarItems(R.layout.bar_button_spacer);
        setRightBarItems(R.layout.bar_button_item_close);
        // The title shows text instead of the image.
        this.titleImage.setVisibility(View.GONE);
        this.titleText.setVisibility(View.VISIBLE);
        // With no extras or no "url", the toolbar shows but no clients or settings are set and
        // nothing loads.
        if (getIntent().getExtras() != null) {
            String url = getIntent().getExtras().getString("url");
            if (url == null) {
                return;
            }
            // The navigationTitle id is passed along with the content root, the buttons and the
            // error strings.
            this.webView.setWebViewClient(new BrowserWebViewClient(this, findViewById(android.R.id.content), this.webProgressBar, this.webBackButton, this.webForwardButton, getString(R.string.webview_general_error_message), getString(R.string.webview_ssl_error_message), R.id.navigationTitle));
            this.webView.setWebChromeClient(new BrowserChromeClient(this));
            // All settings are applied before loadUrl so the first page already runs under them.
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            this.webView.getSettings().setAllowContentAccess(false);
            this.webView.getSettings().setAllowFileAccess(false);
            this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
            this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            // Media on a page waits for a user gesture before it plays.
            this.webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
            this.webView.loadUrl(url);
        }
    }
}
