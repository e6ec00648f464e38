/*
 * Turns a list result into a single placeholder item. The incoming list is ignored, and the
 * wrapped callback gets one ZPlatformContentPatternData with empty strings for its first two
 * arguments and nulls for the last two.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import java.util.ArrayList;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class EmptyPatternDataCallback extends Lambda implements Function1 {
    public final Function1 callback;

    public EmptyPatternDataCallback(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    @Override
    public Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        this.callback.invoke(new ZPlatformContentPatternData("", "", null, null));
        return Unit.INSTANCE;
    }
}
