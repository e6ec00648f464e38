/*
 * Function0 that resets text-to-speech playback in three steps. It scrolls the article's scroll
 * view to the top, resets the speech utility, and then hands ob0.H a ListenButtonCoroutine to
 * re-extract the text and refresh the listen button.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;

import kotlin.jvm.internal.Lambda;

import unnamed.CoroutineDispatchers;
import kotlin.jvm.functions.Function0;
import unnamed.Unit;
import unnamed.DelegatingDispatcher;
import unnamed.ob0;
import unnamed.sn1;
import unnamed.sw4;

public final class TtsResetLambda extends Lambda implements Function0 {
    public final TextToSpeechImpl impl;
    public final ZPlatformOnDetailUIHandler handler;

    public TtsResetLambda(TextToSpeechImpl textToSpeechImpl, ZPlatformOnDetailUIHandler handler) {
        super(0);
        this.impl = textToSpeechImpl;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        ZPlatformViewData scrollview = this.impl.getScrollview();
        // Scrolling needs a scroll view with a non-null key and a non-null handler; otherwise this
        // step is skipped.
        if (!(scrollview == null || scrollview.getKey() == null)) {
            ZPlatformOnDetailUIHandler uiHandler = this.handler;
            if (uiHandler != null) {
                uiHandler.scrollTo(0, 0, true, scrollview.getKey());
            }
        }
        ZDPTextToSpeechUtil ttsUtil = this.impl.getTtsUtil();
        // A missing speech utility skips only the reset; the coroutine below is still started.
        if (ttsUtil != null) {
            ttsUtil.reset();
        }
        DelegatingDispatcher dispatcher = CoroutineDispatchers.a;
        // The coroutine is started after the reset, so the text is re-extracted and the button
        // refreshed for the reset state.
        ob0.H(sn1.a(sw4.a), null, null, new ListenButtonCoroutine(this.impl, this.handler, null), 3);
        return Unit.a;
    }
}
