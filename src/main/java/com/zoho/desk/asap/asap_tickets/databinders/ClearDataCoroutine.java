/*
 * Two-argument coroutine body that asks the list binder's UI handler to clear its data. create
 * builds a fresh instance bound to the same binder and continuation, and invoke creates one and
 * runs invokeSuspend directly.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;

import kotlin.jvm.functions.Function2;

import unnamed.Unit;
import unnamed.md1;
import unnamed.pu6;
import unnamed.qs7;

public final class ClearDataCoroutine extends qs7 implements Function2 {
    public final ListBinder listBinder;

    public ClearDataCoroutine(ListBinder listBinder, md1 continuation) {
        super(2, continuation);
        this.listBinder = listBinder;
    }

    @Override
    public final md1 create(Object obj, md1 continuation) {
        return new ClearDataCoroutine(this.listBinder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearDataCoroutine) create(obj, (md1) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pu6.b(obj);
        ZPlatformOnListUIHandler uiHandler = this.listBinder.getUiHandler();
        // With no UI handler attached, the body does nothing and still returns the same result
        // value.
        if (uiHandler != null) {
            uiHandler.clearData();
        }
        return Unit.a;
    }
}
