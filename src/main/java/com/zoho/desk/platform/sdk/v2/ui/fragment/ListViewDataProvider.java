/*
 * Adapts PlatformViewModel.getListViewData to a no-argument function. Each invoke builds a new
 * ListViewData from k19.a applied to the bound view model and from hb7.b(null, 7).
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.sdk.data.ListViewData;
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.PlatformViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import unnamed.hb7;
import unnamed.k19;

public final class ListViewDataProvider extends FunctionReferenceImpl implements Function0 {
    public ListViewDataProvider(PlatformViewModel platformViewModel) {
        super(0, platformViewModel, PlatformViewModel.class, "getListViewData", "getListViewData()Lcom/zoho/desk/platform/sdk/data/ZPListViewData;", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The view model is the receiver bound in the constructor, read back here as
        // this.receiver.
        PlatformViewModel platformViewModel = (PlatformViewModel) this.receiver;
        return new ListViewData(k19.a(platformViewModel), hb7.b(null, 7));
    }
}
