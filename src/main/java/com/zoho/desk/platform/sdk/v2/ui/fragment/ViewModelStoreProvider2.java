/*
 * Resolves a ViewModelStore on demand by calling the stored provider and asking the result for its
 * store. The result must implement ViewModelStoreOwner, or the cast fails.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;

public final class ViewModelStoreProvider2 extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public ViewModelStoreProvider2(FragmentHostProvider provider) {
        super(0);
        this.ownerProvider = provider;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
    }
}
