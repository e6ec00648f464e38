package unnamed;

import com.google.android.material.snackbar.Snackbar;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.security.KeyChain;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvinor.activities.global.UWWebViewActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * WebViewClient that mirrors page state into optional toolbar views and shows error and SSL
 * prompts; null views are skipped.
 */
public final class BrowserWebViewClient extends WebViewClient {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final android.app.Activity activity;
    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final ProgressBar progressBar;
    public final String errorMessage;
    public final String sslMessage;
    public final View container;
    public TextView titleView;

    public BrowserWebViewClient(android.app.Activity activity, View container, ProgressBar progressBar, ImageButton backButton, ImageButton forwardButton, String errorMessage, String sslMessage, int titleViewId) {
        this.activity = activity;
        this.forwardButton = forwardButton;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.errorMessage = errorMessage;
        this.sslMessage = sslMessage;
        this.container = container;
        // A titleViewId of 0 leaves titleView null, so no title is ever shown.
        if (titleViewId != 0) {
            this.titleView = (TextView) container.findViewById(titleViewId);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        String title;
        View view = this.progressBar;
        if (view != null) {
            // INVISIBLE rather than GONE, so the bar keeps its layout space.
            view.setVisibility(View.INVISIBLE);
        }
        View view2 = this.backButton;
        if (view2 != null) {
            // A disabled button is dimmed to 0.45 alpha; an enabled one is fully opaque.
            if (webView.canGoBack()) {
                view2.setEnabled(true);
                view2.setAlpha(1.0f);
            } else {
                view2.setEnabled(false);
                view2.setAlpha(0.45f);
            }
        }
        View view3 = this.forwardButton;
        if (view3 != null) {
            if (webView.canGoForward()) {
                view3.setEnabled(true);
                view3.setAlpha(1.0f);
            } else {
                view3.setEnabled(false);
                view3.setAlpha(0.45f);
            }
        }
        // A failing getTitle is logged and ends the update, leaving the earlier title in place.
        try {
            title = webView.getTitle();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (title != null) {
            try {
                // A title starting with "http" clears the title view instead of being shown.
                if (title.startsWith("http")) {
                    TextView textView = this.titleView;
                    if (textView != null) {
                        textView.setText("");
                        return;
                    }
                    return;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        try {
            // The title is read a second time here; a null title is shown as given.
            String title2 = webView.getTitle();
            TextView textView2 = this.titleView;
            if (textView2 != null) {
                textView2.setText(title2);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        ClientCertAliasCallback clientCertAliasCallback = new ClientCertAliasCallback(this, clientCertRequest);
        // The user picks a client certificate alias from KeyChain; ClientCertAliasCallback
        // receives the choice.
        KeyChain.choosePrivateKeyAlias(this.activity, clientCertAliasCallback, clientCertRequest.getKeyTypes(), clientCertRequest.getPrincipals(), clientCertRequest.getHost(), clientCertRequest.getPort(), null);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        if (!webResourceRequest.isForMainFrame()) {
            return;
        }
        // Every main-frame error stops loading before the message appears.
        webView.stopLoading();
        int errorCode = webResourceError.getErrorCode();
        // SSL handshake failures show sslMessage, unsupported scheme or auth scheme show the
        // scheme text, and all other codes show errorMessage.
        String message = errorCode != ERROR_FAILED_SSL_HANDSHAKE
                ? errorCode != ERROR_UNSUPPORTED_SCHEME && (errorCode == ERROR_TIMEOUT || errorCode == ERROR_CONNECT || errorCode != ERROR_UNSUPPORTED_AUTH_SCHEME)
                        ? this.errorMessage
                        : "Can't open URL scheme"
                : this.sslMessage;
        try {
            ForegroundColorSpan span = new ForegroundColorSpan(this.activity.getColor(android.R.color.white));
            SpannableStringBuilder builder = new SpannableStringBuilder(message);
            // The white span covers the whole text.
            builder.setSpan(span, 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Anchored on container when set, otherwise on the web view; a failure here is only
            // logged.
            Snackbar.make(this.container != null ? this.container : webView, builder, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        android.app.Activity webActivity = this.activity;
        // Button labels come from string resources looked up by name, falling back to "Yes" and
        // "No" when absent.
        int identifier = webActivity.getResources().getIdentifier("btn_yes_title", "string", webActivity.getPackageName());
        int identifier2 = webActivity.getResources().getIdentifier("btn_no_title", "string", webActivity.getPackageName());
        String string = identifier != 0 ? webActivity.getString(identifier) : "Yes";
        String string2 = identifier2 != 0 ? webActivity.getString(identifier2) : "No";
        String str = this.sslMessage;
        // Without sslMessage the error is cancelled at once and no dialog appears.
        if (str == null) {
            sslErrorHandler.cancel();
            return;
        }
        DialogBuilder dialogBuilder;
        try {
            // If the Material alert theme cannot be used, the default dialog theme is used.
            dialogBuilder = new DialogBuilder(webActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        } catch (Exception unused) {
            dialogBuilder = new DialogBuilder(webActivity);
        }
        dialogBuilder.params.message = str;
        // Listener kind 0 serves the positive button and 1 the negative; dismissing the dialog
        // goes to SslCancelListener.
        SslDecisionListener positiveListener = new SslDecisionListener(sslErrorHandler, 0);
        AlertParams alertParams = dialogBuilder.params;
        alertParams.positiveButtonText = string;
        alertParams.positiveButtonListener = positiveListener;
        SslDecisionListener negativeListener = new SslDecisionListener(sslErrorHandler, 1);
        alertParams.negativeButtonText = string2;
        alertParams.negativeButtonListener = negativeListener;
        alertParams.cancelListener = new SslCancelListener(sslErrorHandler);
        Dialog dialog = dialogBuilder.create();
        // BadTokenException means the activity window is gone; it is logged and the error is
        // cancelled.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            sslErrorHandler.cancel();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return false;
    }
}
