/*
 * Binds the activity_webview layout, whose root is a LinearLayout, to typed fields for its app
 * bar, navigation buttons, progress bar and web view. inflate builds the tree and hands it to
 * bind, which looks up each ID under the root and, at the first one missing, logs its resource
 * name and returns null.
 */
package com.syvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;

import com.syvinor.R;

import androidx.viewbinding.ViewBinding;
import unnamed.UWLogger;
import unnamed.CollectionUtils2;

/**
 * A view binding class for the layout file {@code activity_webview.xml}.
 * <p>It contains all view elements with an ID for direct reference, as well as helper methods
 * such as {@link #inflate(LayoutInflater)} and {@link #bind(View)}.
 */
public final class ActivityWebviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * An AppBarBinding wrapped around the view found under R.id.app_bar; the Toolbar root and its
     * title are reached through it.
     */
    public final AppBarBinding appBar;

    public final AppCompatImageButton webviewButtonBack;

    public final AppCompatImageButton webviewButtonNext;

    public final AppCompatImageButton webviewButtonRefresh;

    public final ProgressBar webviewProgressBar;

    public final WebView webviewWebview;

    private ActivityWebviewBinding(LinearLayout rootView, AppBarBinding appBar,
            AppCompatImageButton webviewButtonBack,
            AppCompatImageButton webviewButtonNext,
            AppCompatImageButton webviewButtonRefresh,
            ProgressBar webviewProgressBar, WebView webviewWebview) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.webviewButtonBack = webviewButtonBack;
        this.webviewButtonNext = webviewButtonNext;
        this.webviewButtonRefresh = webviewButtonRefresh;
        this.webviewProgressBar = webviewProgressBar;
        this.webviewWebview = webviewWebview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root itself; attaching
        // happens below only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, as the cast in the final return shows; a missing ID gives
     * null rather than an exception.
     */
    public static ActivityWebviewBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.app_bar;
            View appBar = CollectionUtils2.findView(id, rootView);
            if (appBar == null) {
                break missingId;
            }
            // Bound as soon as it is found, before the button lookups; AppBarBinding.bind casts
            // this view to Toolbar and returns null if one of its own IDs is missing.
            AppBarBinding appBarBinding = AppBarBinding.bind(appBar);

            id = R.id.webview_button_back;
            AppCompatImageButton webviewButtonBack = (AppCompatImageButton) CollectionUtils2.findView(id, rootView);
            if (webviewButtonBack == null) {
                break missingId;
            }

            id = R.id.webview_button_next;
            AppCompatImageButton webviewButtonNext = (AppCompatImageButton) CollectionUtils2.findView(id, rootView);
            if (webviewButtonNext == null) {
                break missingId;
            }

            id = R.id.webview_button_refresh;
            AppCompatImageButton webviewButtonRefresh = (AppCompatImageButton) CollectionUtils2.findView(id, rootView);
            if (webviewButtonRefresh == null) {
                break missingId;
            }

            id = R.id.webview_progress_bar;
            ProgressBar webviewProgressBar = (ProgressBar) CollectionUtils2.findView(id, rootView);
            if (webviewProgressBar == null) {
                break missingId;
            }

            id = R.id.webview_webview;
            WebView webviewWebview = (WebView) CollectionUtils2.findView(id, rootView);
            if (webviewWebview == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after all six lookups have succeeded, so
            // a root of another class throws ClassCastException at this point.
            return new ActivityWebviewBinding((LinearLayout) rootView, appBarBinding,
                    webviewButtonBack, webviewButtonNext, webviewButtonRefresh, webviewProgressBar,
                    webviewWebview);
        }
        // After a break, id still holds the ID being searched, for example webview_button_next
        // when the back button was found but the next button was not.
        UWLogger.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
