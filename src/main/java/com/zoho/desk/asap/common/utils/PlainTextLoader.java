/*
 * One-shot coroutine body that sends the article's initial tag-stripped HTML to the web view
 * binder for conversion to plain text. A SpeechContentSetter receives the result and hands it to
 * the text-to-speech utility.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlainTextLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextToSpeechImpl $textToSpeech;

    public PlainTextLoader(TextToSpeechImpl $receiver, Continuation completion) {
        super(2, completion);
        this.$textToSpeech = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlainTextLoader(this.$textToSpeech, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance for the continuation and runs its body immediately with Unit.
        return ((PlainTextLoader) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        ZDPortalWebViewBinder articleWebViewBinder = $textToSpeech.getArticleWebViewBinder();
        // With no binder, nothing is converted and no speech content is set.
        if (articleWebViewBinder != null) {
            articleWebViewBinder.getAsPlainText($textToSpeech.getInitialTagRemovedHtmlContent(),
                    new SpeechContentSetter($textToSpeech));
        }
        return Unit.INSTANCE;
    }
}
