/*
 * Coroutine block that, each time it runs, performs the pass-on action currently held in the
 * captured fragment's provider state. The emitted value is not kept, because create builds an
 * instance holding only the fragment. invokeSuspend reads the pass-on action, wraps it in an
 * ActionData with a PassOn notifier type keyed by the action's own key, and hands it to
 * PlatformFragment.performAction.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType;
import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.data.ActionData;
import com.zoho.desk.platform.sdk.provider.ProviderState;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PassOnActionLambda extends SuspendLambda implements Function2 {
    public final PlatformFragment this_setupPassOnActionCollector;

    public PassOnActionLambda(PlatformFragment platformFragment, Continuation continuation) {
        super(2, continuation);
        this.this_setupPassOnActionCollector = platformFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // invoke goes through create, so each call still runs on a new instance.
        return ((PassOnActionLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PassOnActionLambda(this.this_setupPassOnActionCollector, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlatformFragment platformFragment = this.this_setupPassOnActionCollector;
        ZPlatformUIProto.ZPAction passOnAction = ((ProviderState) platformFragment.providerState.getValue()).contentData.getPassOnAction();
        // The action key must be non-null; otherwise Objects.requireNonNull throws
        // NullPointerException before performAction is reached.
        PlatformFragment.performAction(platformFragment, new ActionData(new ZPActionNotifierType.PassOn(Objects.requireNonNull(passOnAction.getActionKey())), passOnAction));
        return Unit.INSTANCE;
    }
}
