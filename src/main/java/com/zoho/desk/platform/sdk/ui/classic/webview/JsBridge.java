/*
 * Each method is exposed to page JavaScript through @JavascriptInterface. It only launches a task
 * object that carries the editor and the call's arguments, and the task does the work.
 * onContentLoaded uses a scope built from BackgroundDispatcher with a delay wrapper; the other
 * methods use MainDispatcher.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview;

import android.webkit.JavascriptInterface;

import com.zoho.desk.platform.sdk.ui.util.DelayedRunnable;
import com.zoho.desk.platform.sdk.ui.util.DelayedTask;

import unnamed.BackgroundDispatcher;
import unnamed.ContextUtils;
import unnamed.CoroutineBuildersKt;
import unnamed.MainDispatcher;

/**
 * This is responsible for communicating between native android code and JavaScript
 */
public final class JsBridge {

	public final RichTextView editor;

	public JsBridge(RichTextView richTextView) {
		this.editor = richTextView;
	}

	@JavascriptInterface
	public final void onContentChanged(String content) {
		// WebView calls interface methods on its own bridge thread, so the view work is moved to
		// the MainDispatcher scope instead of being done here.
		CoroutineBuildersKt.launch(ContextUtils.scopeOf(MainDispatcher.INSTANCE), null, null, new FocusContentChangedTask(this.editor, content, null), 3);
	}

	@JavascriptInterface
	public final void onContentLoaded(String content) {
		// Passed to DelayedRunnable as the delay that comes before the ContentLoadedTask.
		final long delay = 150L;
		CoroutineBuildersKt.launch(ContextUtils.scopeOf(BackgroundDispatcher.INSTANCE), null, null, new DelayedTask(new DelayedRunnable(delay, new ContentLoadedTask(this.editor, content, null), null), null), 3);
	}

	@JavascriptInterface
	public final void onFocusChange(String enabled, String text) {
		CoroutineBuildersKt.launch(ContextUtils.scopeOf(MainDispatcher.INSTANCE), null, null, new FocusChangeTask(enabled, this.editor, text, null), 3);
	}

	@JavascriptInterface
	public final void onKeyUp(String text) {
		CoroutineBuildersKt.launch(ContextUtils.scopeOf(MainDispatcher.INSTANCE), null, null, new KeyUpTask(this.editor, text, null), 3);
	}

	/**
	 * atTop and atBottom are passed to ScrollFinishedTask in that order.
	 */
	@JavascriptInterface
	public final void onScrollFinished(boolean atTop, boolean atBottom) {
		CoroutineBuildersKt.launch(ContextUtils.scopeOf(MainDispatcher.INSTANCE), null, null, new ScrollFinishedTask(this.editor, atTop, atBottom, null), 3);
	}
}
