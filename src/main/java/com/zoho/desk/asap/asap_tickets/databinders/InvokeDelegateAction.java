package com.zoho.desk.asap.asap_tickets.databinders;

import unnamed.g03;
import unnamed.gs8;
import unnamed.pg4;

/**
 * Runs the delegate and ignores its result, always returning gs8.a.
 */
public final class InvokeDelegateAction extends pg4 implements g03 {
    public final g03 delegate;

    public InvokeDelegateAction(g03 delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return gs8.a;
    }
}
