/*
 * No-argument callback that does nothing and returns the same result value; INSTANCE is one shared
 * object for every caller.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.a;
    }
}
