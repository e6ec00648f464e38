/*
 * Coroutine body that runs when the page reports a focus change with an enabled flag of true. It
 * parses the accompanying text as a float and stores it through RichTextView.setLineHeightValue.
 * Null or unparseable text stores 0.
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

public final class FocusChangeTask extends SuspendLambda implements Function2<Object, Object, Object> {

	public final String enabled;

	public final RichTextView editor;

	public final String text;

	public FocusChangeTask(String enabled, RichTextView richTextView, String text, Continuation continuation) {
		super(2, continuation);

		this.enabled = enabled;
		this.editor = richTextView;
		this.text = text;

	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new FocusChangeTask(enabled, editor, text, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((FocusChangeTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure($result);
		// Boolean.parseBoolean accepts only true, in any letter case; null, false or any other
		// text skips the update and leaves the stored value as it was.
		if (Boolean.parseBoolean(enabled)) {
			float lineHeight = 0;
			if (text != null) {
				Float parsed = null;
				try {
					// isFloat screens the text first, and the catch turns any parse failure that
					// remains into the 0 default; for example 24.5 stores 24.5 and abc stores 0.
					parsed = FloatStrings.isFloat(text) ? Float.parseFloat(text) : null;
				} catch (NumberFormatException e) {
				}
				if (parsed != null) {
					lineHeight = parsed.floatValue();
				}
			}
			RichTextView.setLineHeightValue(editor, lineHeight);
		}
		return Unit.INSTANCE;
	}

}
