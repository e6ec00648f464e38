/*
 * Receives a numeric top offset for the topic details web view and stores its absolute value on
 * the binder, so a negative offset such as -120 is saved as 120.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class WebViewOffsetHandler extends Lambda implements Function1 {
    public final TopicDetailsBinder binder;

    public WebViewOffsetHandler(TopicDetailsBinder topicDetailsBinder) {
        super(1);
        this.binder = topicDetailsBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        int offsetTop = ((Number) obj).intValue();
        binder.setWebViewOffsetTop(Math.abs(offsetTop));
        return Unit.INSTANCE;
    }
}
