/*
 * Adapts a one-argument failure callback into a UI-state report: whatever ZDPortalException
 * arrives, the wrapped callback receives the dataError state type, so every failure shows the same
 * data-error state.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

/**
 * Reports the data-error UI state to the callback when a request fails.
 */
public final class DataErrorForwarder2 extends Lambda implements Function1 {
    /**
     * Receives the UI state type, not the exception, on each invoke.
     */
    public final Function1 callback;

    public DataErrorForwarder2(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ZDPortalException) obj).getClass();
        this.callback.invoke(ZPlatformUIProtoConstants.ZPUIStateType.dataError);
        return Unit.INSTANCE;
    }
}
