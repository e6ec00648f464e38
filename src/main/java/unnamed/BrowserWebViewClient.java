/*
 * Drives a small in-app browser UI from WebView callbacks. A page start shows the progress bar,
 * and a page finish hides it, refreshes the back and forward buttons from the WebView history and
 * sets the title text. Main-frame load errors stop the load and show a white-text Snackbar. SSL
 * errors ask the user through a yes/no dialog, and client-certificate requests go to the system
 * KeyChain picker. The progress bar, the two buttons and the title view may each be null, and each
 * is checked before use.
 */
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

public final class BrowserWebViewClient extends WebViewClient {
    /**
     * Static, so every instance shares it; a single worker thread runs submitted tasks one at a
     * time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final android.app.Activity activity;
    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final ProgressBar progressBar;
    /**
     * Shown in the Snackbar for main-frame errors other than SSL handshake and scheme failures.
     */
    public final String errorMessage;
    /**
     * Used as the Snackbar text for handshake failures and as the SSL dialog body; when null, SSL
     * errors are cancelled without asking.
     */
    public final String sslMessage;
    public final View container;
    /**
     * Stays null when the constructor gets id 0, which turns every later title update into a
     * no-op.
     */
    public TextView titleView;

    public BrowserWebViewClient(android.app.Activity activity, View container, ProgressBar progressBar, ImageButton backButton, ImageButton forwardButton, String errorMessage, String sslMessage, int titleViewId) {
        this.activity = activity;
        this.forwardButton = forwardButton;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.errorMessage = errorMessage;
        this.sslMessage = sslMessage;
        this.container = container;
        // Zero means there is no title view; otherwise the lookup searches inside container, so
        // container must be non-null here.
        if (titleViewId != 0) {
            this.titleView = (TextView) container.findViewById(titleViewId);
        }
    }

    /**
     * Runs after each page load; the button states are computed from WebView history before the
     * title is touched, so an early return on a title failure still leaves navigation up to date.
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        String title;
        View progressView = this.progressBar;
        if (progressView != null) {
            // INVISIBLE rather than GONE, so the bar keeps its layout space.
            progressView.setVisibility(View.INVISIBLE);
        }
        View backView = this.backButton;
        if (backView != null) {
            // An enabled button is drawn at full opacity and a disabled one at 45%, so the greyed
            // look always matches the enabled flag.
            if (webView.canGoBack()) {
                backView.setEnabled(true);
                backView.setAlpha(1.0f);
            } else {
                backView.setEnabled(false);
                backView.setAlpha(0.45f);
            }
        }
        View forwardView = this.forwardButton;
        if (forwardView != null) {
            if (webView.canGoForward()) {
                forwardView.setEnabled(true);
                forwardView.setAlpha(1.0f);
            } else {
                forwardView.setEnabled(false);
                forwardView.setAlpha(0.45f);
            }
        }
        // A failure reading the title is logged, and the method returns with the previous title
        // text left in place.
        try {
            title = webView.getTitle();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (title != null) {
            try {
                // A title that is itself a web address (it begins with "http") clears the title
                // view instead of being shown.
                if (title.startsWith("http")) {
                    TextView textView = this.titleView;
                    if (textView != null) {
                        textView.setText("");
                        return;
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Reached when the title is null or does not begin with "http"; the title is read again
        // and written as is.
        try {
            String title2 = webView.getTitle();
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText(title2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs with onPageFinished, which hides the bar again.
     */
    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        View progressView = this.progressBar;
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the system alias picker, filtered by the request's key types and issuers and tagged
     * with its host and port; no alias is preselected (null). The choice is delivered to
     * ClientCertAliasCallback, which is given this client and the request.
     */
    @Override
    public final void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        ClientCertAliasCallback clientCertAliasCallback = new ClientCertAliasCallback(this, clientCertRequest);
        KeyChain.choosePrivateKeyAlias(this.activity, clientCertAliasCallback, clientCertRequest.getKeyTypes(), clientCertRequest.getPrincipals(), clientCertRequest.getHost(), clientCertRequest.getPort(), null);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Failures of subresources such as images or scripts are ignored; only a failed main page
        // is reported.
        if (!webResourceRequest.isForMainFrame()) {
            return;
        }
        // Every main-frame error stops loading before the message appears.
        webView.stopLoading();
        int errorCode = webResourceError.getErrorCode();
        // Chooses the text by error code: SSL handshake gives sslMessage, and unsupported scheme
        // or unsupported auth scheme gives "Can't open URL scheme". Any other code, e.g. a host
        // lookup failure, gives errorMessage.
        String message = errorCode != ERROR_FAILED_SSL_HANDSHAKE
                ? errorCode != ERROR_UNSUPPORTED_SCHEME && (errorCode == ERROR_TIMEOUT || errorCode == ERROR_CONNECT || errorCode != ERROR_UNSUPPORTED_AUTH_SCHEME)
                        ? this.errorMessage
                        : "Can't open URL scheme"
                : this.sslMessage;
        // Any failure while building or showing the Snackbar is logged and does not propagate out
        // of the callback.
        try {
            ForegroundColorSpan span = new ForegroundColorSpan(this.activity.getColor(android.R.color.white));
            SpannableStringBuilder builder = new SpannableStringBuilder(message);
            // The white span covers the whole text.
            builder.setSpan(span, 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Anchors to the container when there is one, and otherwise to the WebView itself.
            Snackbar.make(this.container != null ? this.container : webView, builder, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The button labels are looked up by resource name at run time, so an app without
     * btn_yes_title or btn_no_title still gets "Yes" and "No".
     */
    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        android.app.Activity webActivity = this.activity;
        int yesTitleId = webActivity.getResources().getIdentifier("btn_yes_title", "string", webActivity.getPackageName());
        int noTitleId = webActivity.getResources().getIdentifier("btn_no_title", "string", webActivity.getPackageName());
        String yesTitle = yesTitleId != 0 ? webActivity.getString(yesTitleId) : "Yes";
        String noTitle = noTitleId != 0 ? webActivity.getString(noTitleId) : "No";
        String message = this.sslMessage;
        // No message means no dialog can be shown, so the error is cancelled straight away.
        if (message == null) {
            sslErrorHandler.cancel();
            return;
        }
        DialogBuilder dialogBuilder;
        // Tries the Material light alert theme first; if the builder throws with it, the default
        // theme is used.
        try {
            dialogBuilder = new DialogBuilder(webActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        } catch (Exception unused) {
            dialogBuilder = new DialogBuilder(webActivity);
        }
        dialogBuilder.params.message = message;
        // The positive and negative buttons share one handler and differ only in selector: 0 for
        // the positive button, 1 for the negative one.
        SslDecisionListener positiveListener = new SslDecisionListener(sslErrorHandler, 0);
        AlertParams alertParams = dialogBuilder.params;
        alertParams.positiveButtonText = yesTitle;
        alertParams.positiveButtonListener = positiveListener;
        SslDecisionListener negativeListener = new SslDecisionListener(sslErrorHandler, 1);
        alertParams.negativeButtonText = noTitle;
        alertParams.negativeButtonListener = negativeListener;
        // Dismissing the dialog without pressing a button also reaches the handler, through this
        // listener.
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

    /**
     * Returning false lets the WebView load every requested URL itself, whatever its scheme.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return false;
    }
}
