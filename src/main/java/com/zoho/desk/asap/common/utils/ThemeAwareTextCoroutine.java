/*
 * One-shot coroutine body that picks which article text to turn into plain text for speech and
 * sends it to the web view binder. A HtmlContentLoadedHandler built from the same receiver and
 * handler takes the result. The choice depends first on whether the stored theme matches the
 * current dark-theme setting, and then on whether the listen button is shown.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ThemeAwareTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextToSpeechImpl $textToSpeech;
    public final ZPlatformOnDetailUIHandler $detailUIHandler;

    public ThemeAwareTextCoroutine(TextToSpeechImpl $receiver, ZPlatformOnDetailUIHandler $detailUIHandler, Continuation completion) {
        super(2, completion);
        this.$textToSpeech = $receiver;
        this.$detailUIHandler = $detailUIHandler;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets its own copy carrying the captured receiver and handler.
        return new ThemeAwareTextCoroutine(this.$textToSpeech, this.$detailUIHandler, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates an instance for the given continuation and runs its body right away with Unit.
        return ((ThemeAwareTextCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        ZDPortalWebViewBinder articleWebViewBinder = $textToSpeech.getArticleWebViewBinder();
        if (articleWebViewBinder != null) {
            String contentToConvertToSpeech;
            // Boxes the stored theme and compares it with the current dark-theme value. For
            // example, a stored false against a current true is a mismatch, so an empty string is
            // sent instead of article text.
            if (!Boolean.valueOf(this.$textToSpeech.getTheme()).equals(DeskCommonUtil.getInstance().isDarkTheme())) {
                contentToConvertToSpeech = "";
            } else {
                // With the listen button shown, the whole initial content is used. Otherwise the
                // current tag-stripped HTML held on the receiver is used.
                contentToConvertToSpeech = this.$textToSpeech.getListenButtonDisplayed() ? this.$textToSpeech.getInitialTagRemovedHtmlContent() :
                        this.$textToSpeech.getCurrentTagRemovedHtml();
            }

            articleWebViewBinder.getAsPlainText(contentToConvertToSpeech, new HtmlContentLoadedHandler(this.$textToSpeech,$detailUIHandler));
        }
        return Unit.INSTANCE;
    }
}
