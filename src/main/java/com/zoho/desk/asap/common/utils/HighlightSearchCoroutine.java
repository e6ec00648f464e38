/*
 * One-shot coroutine body that asks the article's web view binder to highlight the searched text
 * at the current match. The binder reports its result to a HighlightResultCallback built from the
 * same TextToSpeechImpl and handler. The body has no suspension points, so it runs to completion
 * in a single invokeSuspend call.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HighlightSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextToSpeechImpl $textToSpeech;
    public final ZPlatformOnDetailUIHandler $detailUIHandler;

    public HighlightSearchCoroutine(TextToSpeechImpl $receiver, ZPlatformOnDetailUIHandler $detailUIHandler, Continuation completion) {
        super(2, completion);
        this.$textToSpeech = $receiver;
        this.$detailUIHandler = $detailUIHandler;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh copy carrying the same captured receiver and handler.
        return new HighlightSearchCoroutine(this.$textToSpeech, this.$detailUIHandler, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a new instance for the given continuation and runs its body at once with Unit as
        // the resume value.
        return ((HighlightSearchCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure($result);
        ZDPortalWebViewBinder articleWebViewBinder = $textToSpeech.getArticleWebViewBinder();
        // Without a binder there is nothing to highlight, and the body just returns Unit.
        if (articleWebViewBinder != null) {
            // The stored index is passed one lower, so a stored 3 reaches highLightWords as 2.
            articleWebViewBinder.highLightWords($textToSpeech.getInArticleSearchedText(),
                    $textToSpeech.getInArticleCurrentHighlightedIndex() - 1, new HighlightResultCallback($textToSpeech,$detailUIHandler));
        }
        return Unit.INSTANCE;
    }
}
