/*
 * Coroutine body that asks the topic details binder's UI handler for the web view's top offset
 * within the container segment. It passes a WebViewOffsetHandler bound to the same binder to
 * receive the result. Nothing happens when no UI handler is attached.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.functions.Function2;

import unnamed.Unit;
import unnamed.md1;
import unnamed.pu6;
import unnamed.qs7;

public final class ViewOffsetTopCoroutine extends qs7 implements Function2 {
    public final TopicDetailsBinder binder;

    public ViewOffsetTopCoroutine(TopicDetailsBinder binder, md1 continuation) {
        super(2, continuation);
        this.binder = binder;
    }

    @Override
    public final md1 create(Object obj, md1 continuation) {
        return new ViewOffsetTopCoroutine(this.binder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a new instance on the given continuation and runs its body directly.
        return new ViewOffsetTopCoroutine(this.binder, (md1) continuation).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pu6.b(obj);
        ZPlatformOnDetailUIHandler uiHandler = this.binder.getUiHandler();
        if (uiHandler != null) {
            uiHandler.getViewOffsetTop(ZPlatformUIProtoConstants.ZPSegmentType.container, this.binder.getWebView(), new WebViewOffsetHandler(this.binder));
        }
        return Unit.a;
    }
}
