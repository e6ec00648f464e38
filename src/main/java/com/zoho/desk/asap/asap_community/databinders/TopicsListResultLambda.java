package com.zoho.desk.asap.asap_community.databinders;

import java.util.List;

import unnamed.gs8;
import unnamed.j03;
import unnamed.pg4;
import unnamed.v03;

/**
 * Three-argument result handler. It takes a list and two flags and forwards them unchanged to
 * convertDataAndRenderList.
 */
public final class TopicsListResultLambda extends pg4 implements v03 {
    public final TopicsListBinder binder;
    public final j03 callback;

    public TopicsListResultLambda(TopicsListBinder topicsListBinder, j03 callback) {
        super(3);
        this.binder = topicsListBinder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        // A null list or null Boolean throws before any UI change.
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        list.getClass();
        // The toolbar progress is hidden before rendering.
        this.binder.showHideToolbarProgress(false);
        this.binder.convertDataAndRenderList(list, this.callback, booleanValue, booleanValue2);
        return gs8.a;
    }
}
