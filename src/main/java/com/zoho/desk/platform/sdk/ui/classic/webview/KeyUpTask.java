/*
 * Coroutine body run for each key-up reported by the page. It parses the supplied text as a float
 * and stores it with RichTextView.setLineHeightValue; unlike FocusChangeTask, it does not check an
 * enabled flag first.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.FloatStrings;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class KeyUpTask extends SuspendLambda implements Function2<Object, Object, Object> {

	public final RichTextView editor;

	public final String text;

	public KeyUpTask(RichTextView richTextView, String text, Continuation continuation) {
		super(2, continuation);

		this.editor = richTextView;
		this.text = text;

	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// Returns a new instance for each continuation, carrying the same editor and text; the
		// scope argument is ignored.
		return new KeyUpTask(editor, text, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((KeyUpTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure($result);
		// Default used when text is null, fails isFloat or throws NumberFormatException, so abc or
		// null stores 0 instead of failing the coroutine.
		float lineHeight = 0;
		if (text != null) {
			Float parsed = null;
			try {
				parsed = FloatStrings.isFloat(text) ? Float.parseFloat(text) : null;
			} catch (NumberFormatException e) {
			}
			if (parsed != null) {
				lineHeight = parsed.floatValue();
			}
		}
		RichTextView.setLineHeightValue(editor, lineHeight);
		return Unit.INSTANCE;
	}

}
