/*
 * Wraps another zero-argument function in a separate action object whose delegate is fixed at
 * construction.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;

/**
 * Runs the delegate and ignores its result, always returning Unit.a.
 */
public final class InvokeDelegateAction extends Lambda implements Function0 {
    public final Function0 delegate;

    public InvokeDelegateAction(Function0 delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // If the delegate throws, the exception propagates and Unit.a is not returned.
        this.delegate.invoke();
        return Unit.a;
    }
}
