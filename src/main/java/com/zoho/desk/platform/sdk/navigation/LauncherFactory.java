package com.zoho.desk.platform.sdk.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a {@link NativeActionLauncher} that uses the handler's log tag.
 */
public final class LauncherFactory extends Lambda implements Function0 {
    public final NativeActionHandler handler;

    /**
     * Creates a new native action launcher
     *
     * @return NativeActionLauncher instance
     */
    @Override
    public final Object invoke() {
        // A new launcher is built on every call, and it reads the handler's log tag at that
        // moment.
        return new NativeActionLauncher(handler.logTag);
    }

    public LauncherFactory(NativeActionHandler handler) {
        // The arity passed to the base class is 0, which matches invoke taking no arguments.
        super(0);
        this.handler = handler;
    }
}
