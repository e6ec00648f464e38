package com.zoho.desk.asap.asap_tickets.databinders;

import kotlin.jvm.internal.Lambda;

import unnamed.gs8;
import unnamed.j03;

/**
 * Shared instance that ignores the exception it receives and does nothing.
 */
public final class NoOpExceptionHandler extends Lambda implements j03 {
    public static final NoOpExceptionHandler INSTANCE = new NoOpExceptionHandler();

    public NoOpExceptionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return gs8.a;
    }
}
