/*
 * Adapts a three-argument callback into one call to the list binder's convertDataAndRenderList.
 * The first argument is the topic list. The second and third are booleans passed on as
 * load-more-disabled and load-previous-disabled, together with the callback captured at
 * construction.
 */
package com.zoho.desk.asap.asap_community.databinders;

import java.util.List;

import unnamed.ErrorHandlerFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class RenderTopicsListAction extends Lambda implements ErrorHandlerFunction {
    public final MostPopDisTopicsListBinder mostPopDisTopicsListBinder;
    public final Function1 callback;

    public RenderTopicsListAction(MostPopDisTopicsListBinder binder, Function1 callback) {
        super(3);
        this.mostPopDisTopicsListBinder = binder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        List topics = (List) p1;
        boolean isLoadMoreDisabled = ((Boolean) p2).booleanValue();
        boolean isLoadPreviousDisabled = ((Boolean) p3).booleanValue();
        this.mostPopDisTopicsListBinder.convertDataAndRenderList(topics, this.callback, isLoadMoreDisabled, isLoadPreviousDisabled);
        return Unit.INSTANCE;
    }
}
