/*
 * Function reference for FragmentViewModel.getListViewData. Each invoke creates a new
 * ZPListViewData tied to the view model's scope and filled with ViewDataDefaults, rather than
 * returning a stored instance.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.sdk.data.ZPListViewData;
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.FragmentViewModel;

import unnamed.DataScopes;
import kotlin.jvm.functions.Function0;
import unnamed.FunctionReference;
import unnamed.ViewDataDefaults;

public final class ListViewDataFactory extends FunctionReference implements Function0 {

    public ListViewDataFactory(FragmentViewModel self) {
        super(0, self, FragmentViewModel.class, "getListViewData", "getListViewData()Lcom/zoho/desk/platform/sdk/data/ZPListViewData;", 0);
    }

    @Override
    public final ZPListViewData invoke() {
        FragmentViewModel viewModel = (FragmentViewModel) this.receiver;
        // Nothing is cached, so callers that need one shared list state must keep the result.
        return new ZPListViewData(DataScopes.viewModelScope(viewModel), ViewDataDefaults.create(null, 7));
    }
}
