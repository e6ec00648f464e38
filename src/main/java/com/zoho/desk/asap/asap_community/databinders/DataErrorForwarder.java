package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants;

import kotlin.jvm.internal.Lambda;

import unnamed.gs8;
import unnamed.j03;

/**
 * Whatever value arrives, null included, the wrapped callback always receives the dataError UI
 * state.
 */
public final class DataErrorForwarder extends Lambda implements j03 {
    public final j03 errorCallback;

    public DataErrorForwarder(j03 errorCallback) {
        super(1);
        this.errorCallback = errorCallback;
    }

    @Override
    public final Object invoke(Object it) {
        errorCallback.invoke(ZPlatformUIProtoConstants.ZPUIStateType.dataError);
        return gs8.a;
    }
}
