/*
 * Lets callers hold the fragment's action entry point as a plain one-argument function. Each
 * ZPActionData it receives goes to PlatformFragment.doPerform on the bound fragment.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.sdk.data.ZPActionData;

import kotlin.jvm.functions.Function1;
import unnamed.FunctionReference;
import unnamed.Unit;

public final class FragmentActionPerformer extends FunctionReference implements Function1 {
    public FragmentActionPerformer(PlatformFragment self) {
        super(1, self, PlatformFragment.class, "doPerform", "doPerform(Lcom/zoho/desk/platform/sdk/data/ZPActionData;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ZPActionData zPActionData = (ZPActionData) obj;
        // receiver is the fragment given to the constructor.
        PlatformFragment.doPerform((PlatformFragment) this.receiver, zPActionData);
        return Unit.INSTANCE;
    }
}
