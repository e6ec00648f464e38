/*
 * Shared callback that accepts a UI state type and does nothing with it. INSTANCE lets callers
 * reuse one object instead of creating a new one each time.
 */
package com.zoho.desk.asap.asap_tickets.databinders;

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class StateTypeIgnorer extends Lambda implements Function1 {
    public static final StateTypeIgnorer INSTANCE = new StateTypeIgnorer();

    public StateTypeIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast still throws ClassCastException for an argument of any other type.
        ZPlatformUIProtoConstants.ZPUIStateType it = (ZPlatformUIProtoConstants.ZPUIStateType) obj;
        return Unit.INSTANCE;
    }
}
