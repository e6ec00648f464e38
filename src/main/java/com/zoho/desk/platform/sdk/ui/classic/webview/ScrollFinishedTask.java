/*
 * Coroutine body that copies the page's scroll-edge report onto the editor's public atTop and
 * atBottom fields. JsBridge launches one for each scroll-finished call. It never suspends and
 * finishes with Unit.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ScrollFinishedTask extends SuspendLambda implements Function2<Object, Object, Object> {

	public final RichTextView editor;

	public final boolean atBottom;
	public final boolean atTop;

	/**
	 * create passes atTop and atBottom in this same order, so swapping either side would invert
	 * the flags.
	 */
	public ScrollFinishedTask(RichTextView richTextView, boolean atTop, boolean atBottom, Continuation continuation) {
		super(2, continuation);

		this.editor = richTextView;
		this.atTop = atTop;
		this.atBottom = atBottom;

	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new ScrollFinishedTask(editor, atTop, atBottom, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((ScrollFinishedTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the coroutine was resumed with a failure, before any field is written.
		ResultKt.throwOnFailure($result);
		// Both fields are overwritten on every run, so the editor holds only the most recent
		// report; nothing here keeps the two flags mutually exclusive.
		editor.atTop = this.atTop;
		editor.atBottom = this.atBottom;
		return Unit.INSTANCE;
	}

}
