/*
 * One-argument callback that ignores its argument and passes the wrapped callback a single row
 * with empty id and content and no pattern.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class EmptyResultOnError extends Lambda implements Function1 {
    public final Function1 callback;

    public EmptyResultOnError(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object o) {
        this.callback.invoke(new ZPlatformContentPatternData("", "", null, null));
        return Unit.INSTANCE;
    }
}
