/*
 * Returns the ViewModelStore of whatever the wrapped provider yields, reading it again on every
 * invoke instead of caching it.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;

    public ViewModelStoreProvider(ParentFragmentProvider parentFragmentProvider) {
        super(0);
        this.fragmentProvider = parentFragmentProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The provided object must be a ViewModelStoreOwner, as a Fragment is; anything else makes
        // this cast throw.
        return ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
    }
}
