/*
 * Function0 that, on each call, passes a new AttachmentOpenCoroutine for the captured utility, Uri
 * and callback to ob0.H, then returns Unit.
 */
package com.zoho.desk.asap.common.utils;

import android.net.Uri;

import kotlin.jvm.internal.Lambda;

import unnamed.CoroutineDispatchers;
import kotlin.jvm.functions.Function0;
import unnamed.Unit;
import unnamed.DelegatingDispatcher;
import unnamed.ob0;
import unnamed.sn1;
import unnamed.zq1;

public final class AttachmentOpenLambda extends Lambda implements Function0 {
    public final ZDPAttachmentUtil util;
    public final Uri uri;
    public final Function0 callback;

    public AttachmentOpenLambda(ZDPAttachmentUtil util, Uri uri, Function0 callback) {
        super(0);
        this.util = util;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        DelegatingDispatcher dispatcher = CoroutineDispatchers.a;
        // The scope comes from sn1.a(zq1.a). The utility, Uri and callback are handed to the
        // coroutine unchanged, and the coroutine's own continuation starts as null.
        ob0.H(sn1.a(zq1.a), null, null, new AttachmentOpenCoroutine(this.util, this.uri, this.callback, null), 3);
        return Unit.a;
    }
}
