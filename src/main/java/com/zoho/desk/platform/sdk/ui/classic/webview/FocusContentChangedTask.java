/*
 * Coroutine body that JsBridge runs when the page reports changed content. It focuses the editor
 * view and then passes the new content string to the editor's listener, if one is set. It never
 * suspends and finishes with Unit.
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

public final class FocusContentChangedTask extends SuspendLambda implements Function2<Object, Object, Object> {

	public final RichTextView editor;

	public final String content;

	public FocusContentChangedTask(RichTextView richTextView, String content, Continuation continuation) {
		super(2, continuation);

		this.editor = richTextView;
		this.content = content;

	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// Copies editor and content into a new instance for the given continuation; the scope
		// argument is not used.
		return new FocusContentChangedTask(editor, content, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((FocusContentChangedTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure($result);
		// Focus is requested before the listener runs, so the listener already sees the editor
		// focused.
		editor.requestFocus();
		WebViewListener listener = editor.getWebViewListener$ui_builder_sdk_release();
		if (listener != null) {
			listener.onContentChanged(content);
		}
		return Unit.INSTANCE;
	}
}
