/*
 * Adapts a one-argument Kotlin function to PlatformViewModel.doPerform: invoke unwraps the
 * ActionData it receives and forwards its zpActionData to the view model bound at construction,
 * then returns Unit.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.sdk.data.ActionData;
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.PlatformViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActionPerformer extends FunctionReferenceImpl implements Function1 {
    public ActionPerformer(PlatformViewModel platformViewModel) {
        // Declares arity 1 with the view model as the bound receiver, which invoke reads back from
        // this.receiver.
        super(1, platformViewModel, PlatformViewModel.class, "doPerform", "doPerform(Lcom/zoho/desk/platform/sdk/data/ZPActionData;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ActionData actionData = (ActionData) obj;
        PlatformViewModel platformViewModel = (PlatformViewModel) this.receiver;
        platformViewModel.doPerform(actionData.zpActionData);
        return Unit.INSTANCE;
    }
}
