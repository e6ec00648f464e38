/*
 * Connects WebView page events to RichTextView. A page start clears the editor's page-finished
 * flag. A page finish sets the flag, pushes the stored EditorSettings into the editor, sends the
 * text-direction script and then tells the listener. Request interception and URL overriding go to
 * the editor's WebViewListener when one is set, and to the WebViewClient defaults otherwise.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import com.zoho.desk.platform.sdk.ui.classic.webview.listener.WebViewListener;
import com.zoho.desk.platform.sdk.ui.classic.webview.util.ScriptBuilder;
import com.zoho.desk.platform.sdk.ui.classic.webview.util.ScriptCommand;

import unnamed.SelectionResult;

/**
 * WebViewClient used by {@link RichTextView}; applies the editor settings once the page has finished loading.
 */
public final class EditorWebViewClient extends WebViewClient {

	public final RichTextView editor;

	public EditorWebViewClient(RichTextView richTextView) {
		this.editor = richTextView;
	}

	@Override
	public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
		super.onPageStarted(webView, str, bitmap);
		// Cleared on each new load, so a reload counts as unfinished until onPageFinished runs
		// again.
		editor.setOnPageFinished$ui_builder_sdk_release(false);
	}

	@Override
	public final void onPageFinished(WebView webView, String str) {
		super.onPageFinished(webView, str);
		// Set before any setting is applied, so the flag already reads true while the setters
		// below run.
		editor.setOnPageFinished$ui_builder_sdk_release(true);
		RichTextView richTextView = editor;
		EditorSettings editorSettings = richTextView.settings;
		String baseUrl = editorSettings.baseUrl;
		// Null settings are skipped; editable and zoomEnabled below are applied unconditionally.
		if (baseUrl != null) {
			richTextView.setBaseUrl(baseUrl);
		}
		Number textColor = editorSettings.textColor;
		if (textColor != null) {
			richTextView.setTextColor(textColor.intValue());
		}
		Number textSize = editorSettings.textSize;
		if (textSize != null) {
			// intValue truncates, so a stored 14.7 is applied as 14; lineHeight below keeps the
			// fraction through floatValue.
			richTextView.setTextSize(textSize.intValue());
		}
		Number lineHeight = editorSettings.lineHeight;
		if (lineHeight != null) {
			richTextView.setLineHeight(lineHeight.floatValue());
		}
		SelectionResult selectionResult = editorSettings.selection;
		if (selectionResult != null) {
			// The pair's first element is the text and its second the Boolean flag for setText;
			// any other element types throw ClassCastException here.
			richTextView.setText((CharSequence) selectionResult.getFirst(), ((Boolean) selectionResult.getSecond()).booleanValue());
		}
		Number bgColor = editorSettings.bgColor;
		if (bgColor != null) {
			richTextView.setBgColor(bgColor.intValue());
		}
		richTextView.setIsEditable(editorSettings.editable);
		String hint = editorSettings.hint;
		if (hint != null) {
			richTextView.setHint(hint);
		}
		SelectionResult direction = editorSettings.direction;
		if (direction != null) {
			richTextView.setFlags(((Boolean) direction.getFirst()).booleanValue(), ((Boolean) direction.getSecond()).booleanValue());
		}
		richTextView.setZoomEnable(editorSettings.zoomEnabled);
		// JSONObject.quote wraps textDirection in double quotes and escapes it, making a
		// JavaScript string literal; for example rtl is sent as "rtl" with the quotes included.
		RichTextView.runScript(richTextView, ScriptBuilder.build(ScriptCommand.SET_DIRECTION, new Object[]{JSONObject.quote(richTextView.textDirection)}));
		WebViewListener webViewListener$ui_builder_sdk_release = richTextView.getWebViewListener$ui_builder_sdk_release();
		if (webViewListener$ui_builder_sdk_release != null) {
			webViewListener$ui_builder_sdk_release.onPageFinished();
		}
	}

	@Override
	public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
		WebResourceResponse shouldInterceptRequest;
		WebViewListener webViewListener$ui_builder_sdk_release = editor.getWebViewListener$ui_builder_sdk_release();
		// A null listener, or a null response from it, falls back to the default, which lets
		// WebView load the resource itself.
		if (webViewListener$ui_builder_sdk_release != null && (shouldInterceptRequest = webViewListener$ui_builder_sdk_release.shouldInterceptRequest(webResourceRequest)) != null) {
			return shouldInterceptRequest;
		}
		return super.shouldInterceptRequest(webView, webResourceRequest);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
		WebViewListener webViewListener$ui_builder_sdk_release = editor.getWebViewListener$ui_builder_sdk_release();
		if (webViewListener$ui_builder_sdk_release != null) {
			// When a listener is set, its answer is final even when it is false; the default is
			// used only when no listener is set.
			return webViewListener$ui_builder_sdk_release.shouldOverrideUrlLoading(webResourceRequest);
		}
		return super.shouldOverrideUrlLoading(webView, webResourceRequest);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
		WebViewListener webViewListener$ui_builder_sdk_release = editor.getWebViewListener$ui_builder_sdk_release();
		if (webViewListener$ui_builder_sdk_release != null) {
			// The string overload follows the same rule; WebView calls it on older platform
			// versions instead of the request-based one.
			return webViewListener$ui_builder_sdk_release.shouldOverrideUrlLoading(str);
		}
		return super.shouldOverrideUrlLoading(webView, str);
	}
}
