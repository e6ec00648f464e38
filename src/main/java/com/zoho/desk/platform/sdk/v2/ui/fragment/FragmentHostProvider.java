/*
 * Zero-argument function that returns the host captured at construction. ViewModelStoreProvider2
 * calls it to reach that host's view model store.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class FragmentHostProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.o host;

    public FragmentHostProvider(androidx.fragment.app.o host) {
        super(0);
        this.host = host;
    }

    @Override
    public final androidx.fragment.app.o invoke() {
        return this.host;
    }
}
