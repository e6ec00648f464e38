/*
 * Adapts a one-argument consumer to the two-argument callback shape fetch uses, forwarding only
 * the widget list to the consumer.
 */
package com.zoho.desk.asap.repositorys;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ListConsumerAdapter extends Lambda implements Function2 {
    public final Function1 consumer;

    public ListConsumerAdapter(Function1 consumer) {
        super(2);
        this.consumer = consumer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an ArrayList; any other List type throws ClassCastException here.
        ArrayList widgets = (ArrayList) p1;
        boolean isCrudRefresh = (boolean) ((Boolean) p2);
        consumer.invoke(widgets);
        return Unit.a;
    }
}
