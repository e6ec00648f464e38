/*
 * Coroutine body that reports a finished content load to the editor's listener, and also reports
 * the content as changed when the editor's contentChanged flag is set. JsBridge builds it with the
 * page's content string and wraps it with a delay value of 150. The body never suspends and
 * finishes with Unit.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.zoho.desk.platform.sdk.ui.classic.webview.listener.WebViewListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ContentLoadedTask extends SuspendLambda implements Function2<Object, Object, Object> {

	public final RichTextView editor;

	public final String content;

	public ContentLoadedTask(RichTextView richTextView, String content, Continuation continuation) {
		super(2, continuation);

		this.editor = richTextView;
		this.content = content;

	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new ContentLoadedTask(editor, content, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((ContentLoadedTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure($result);
		// The listener is read again below instead of being reused, so a listener swapped during
		// onContentLoaded receives the change event.
		WebViewListener listener = editor.getWebViewListener$ui_builder_sdk_release();
		if (listener != null) {
			listener.onContentLoaded();
		}
		if (editor.contentChanged) {
			WebViewListener changeListener = editor.getWebViewListener$ui_builder_sdk_release();
			if (changeListener != null) {
				changeListener.onContentChanged(content);
			}
		}
		return Unit.INSTANCE;
	}
}
