/*
 * Three-argument callback for highlight results. It stores the tag-stripped HTML on
 * TextToSpeechImpl and, when a detail UI handler was captured, scrolls that handler to the given
 * top position.
 */
package com.zoho.desk.asap.common.utils;

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class HighlightScrollCallback extends Lambda implements Function3 {
    public final TextToSpeechImpl $textToSpeech;
    public final ZPlatformOnDetailUIHandler $detailUIHandler;

    public HighlightScrollCallback(TextToSpeechImpl $receiver, ZPlatformOnDetailUIHandler $detailUIHandler) {
        super(3);
        this.$textToSpeech = $receiver;
        this.$detailUIHandler = $detailUIHandler;
    }

    @Override
    public final Object invoke(Object position, Object initTopPos, Object currentTagRemovedHtml) {
        // The position arrives boxed as any Number and is narrowed to int.
        int topPos = ((Number) initTopPos).intValue();
        // Stored even when the handler is null, so the text stays current without a scroll.
        this.$textToSpeech.setCurrentTagRemovedHtml((String) currentTagRemovedHtml);
        if (this.$detailUIHandler != null) {
            this.$textToSpeech.scroll(this.$detailUIHandler, topPos);
        }
        return Unit.INSTANCE;
    }
}
