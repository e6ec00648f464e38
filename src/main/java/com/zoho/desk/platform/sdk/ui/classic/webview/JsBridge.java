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

	/**
	 * WebView runs these methods on its own thread, not the main thread. Each one hands its work
	 * to a coroutine instead of touching the editor directly.
	 */
	@JavascriptInterface
	public final void onContentChanged(String str) {
		final RichTextView richtextview = this.editor;
		CoroutineBuildersKt.launch(ContextUtils.scopeOf(MainDispatcher.INSTANCE), null, null, new FocusContentChangedTask(richtextview, str, null), 3);
	}

	@JavascriptInterface
	public final void onContentLoaded(String str) {
		final RichTextView richtextview = this.editor;
		final long delay = 150L;
		// Unlike the other callbacks, this one launches on the background dispatcher and waits 150
		// ms before ContentLoadedTask runs.
		CoroutineBuildersKt.launch(ContextUtils.scopeOf(BackgroundDispatcher.INSTANCE), null, null, new DelayedTask(new DelayedRunnable(delay, new ContentLoadedTask(richtextview, str, null), null), null), 3);
	}

	@JavascriptInterface
	public final void onFocusChange(String str, String str2) {
		final RichTextView richtextview = this.editor;
		CoroutineBuildersKt.launch(ContextUtils.scopeOf(MainDispatcher.INSTANCE), null, null, new FocusChangeTask(str, richtextview, str2, null), 3);
	}

	@JavascriptInterface
	public final void onKeyUp(String str) {
		final RichTextView richtextview = this.editor;
		CoroutineBuildersKt.launch(ContextUtils.scopeOf(MainDispatcher.INSTANCE), null, null, new KeyUpTask(richtextview, str, null), 3);
	}

	/**
	 * z reports whether the view is at the top and z2 whether it is at the bottom. They are passed
	 * to ScrollFinishedTask in that order.
	 */
	@JavascriptInterface
	public final void onScrollFinished(boolean z, boolean z2) {
		final RichTextView richtextview = this.editor;
		CoroutineBuildersKt.launch(ContextUtils.scopeOf(MainDispatcher.INSTANCE), null, null, new ScrollFinishedTask(richtextview, z, z2, null), 3);
	}
}
