/*
 * Wraps a FragmentViewModel as a one-argument function that stands for its setOnPerformAction
 * method. Calling it gives the supplied action data a ZPActionHandler keyed by that data's
 * actionKey, with a callback that pairs the view model with that same data.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.binder.core.action.ZPActionHandler;
import com.zoho.desk.platform.sdk.data.ZPActionData;

import kotlin.jvm.functions.Function1;
import unnamed.FunctionReference;
import unnamed.Unit;

public final class ActionHandlerBinder extends FunctionReference implements Function1 {

    public ActionHandlerBinder(com.zoho.desk.platform.sdk.v2.ui.viewmodel.FragmentViewModel self) {
        super(1, self, com.zoho.desk.platform.sdk.v2.ui.viewmodel.FragmentViewModel.class, "setOnPerformAction", "setOnPerformAction(Lcom/zoho/desk/platform/sdk/data/ZPActionData;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ZPActionData, otherwise the cast throws ClassCastException before
        // anything is attached.
        ZPActionData zPActionData = (ZPActionData) obj;
        com.zoho.desk.platform.sdk.v2.ui.viewmodel.FragmentViewModel viewModel = (com.zoho.desk.platform.sdk.v2.ui.viewmodel.FragmentViewModel) this.receiver;
        com.zoho.desk.platform.sdk.v2.ui.viewmodel.PerformActionCallback callback = new com.zoho.desk.platform.sdk.v2.ui.viewmodel.PerformActionCallback(viewModel,
                zPActionData);
        // Plain assignment, so a handler already on this data is replaced by the new one.
        zPActionData.actionHandler = new ZPActionHandler(zPActionData.actionKey, callback);
        return Unit.INSTANCE;
    }
}
