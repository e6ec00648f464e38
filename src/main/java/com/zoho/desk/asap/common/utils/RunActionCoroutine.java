/*
 * Coroutine body that runs one captured Function0 and returns Unit, so plain code can be handed to
 * a coroutine launcher. Each create yields a new instance that shares the same action, and invoke
 * creates one and runs it immediately.
 */
package com.zoho.desk.asap.common.utils;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;
import unnamed.md1;
import unnamed.pu6;
import unnamed.qs7;

public final class RunActionCoroutine extends qs7 implements Function2 {
    public final Function0 action;

    public RunActionCoroutine(Function0 action, md1 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final md1 create(Object obj, md1 continuation) {
        return new RunActionCoroutine(this.action, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RunActionCoroutine) create((CoroutineScope) p1, (md1) p2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pu6.b(result);
        // Any exception thrown by the action propagates out of the body.
        this.action.invoke();
        return Unit.a;
    }
}
