/*
 * Ignores its argument and reports the dataError UI state to the wrapped callback. Any failure
 * value therefore becomes the same state signal.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.internal.Lambda;

import unnamed.Unit;
import kotlin.jvm.functions.Function1;

public final class DataErrorForwarder extends Lambda implements Function1 {
    public final Function1 errorCallback;

    public DataErrorForwarder(Function1 errorCallback) {
        super(1);
        this.errorCallback = errorCallback;
    }

    @Override
    public final Object invoke(Object it) {
        errorCallback.invoke(ZPlatformUIProtoConstants.ZPUIStateType.dataError);
        return Unit.a;
    }
}
