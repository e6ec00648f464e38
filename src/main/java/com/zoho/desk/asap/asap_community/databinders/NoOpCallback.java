/*
 * Zero-argument callback with no effect, held as a single shared INSTANCE so callers need no new
 * object each time.
 */
package com.zoho.desk.asap.asap_community.databinders;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import unnamed.Unit;

public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.a;
    }
}
