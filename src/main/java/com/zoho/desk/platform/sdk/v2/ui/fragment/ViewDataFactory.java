/*
 * Function reference for FragmentViewModel.getViewData. It turns a UI proto item into a ZPViewData
 * keyed by the item's key and scoped to the view model, with its starting visibility taken from
 * the item's style.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.binder.core.data.ZPDataItem;
import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.data.ZPViewData;

import java.util.Objects;

import unnamed.DataScopes;
import kotlin.jvm.functions.Function1;
import unnamed.FunctionReference;

public final class ViewDataFactory extends FunctionReference implements Function1 {

    public ViewDataFactory(com.zoho.desk.platform.sdk.v2.ui.viewmodel.FragmentViewModel self) {
        super(1, self, com.zoho.desk.platform.sdk.v2.ui.viewmodel.FragmentViewModel.class, "getViewData", "getViewData(Lcom/zoho/desk/platform/proto/ZPlatformUIProto$ZPItem;)Lcom/zoho/desk/platform/sdk/data/ZPViewData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ZPlatformUIProto.ZPItem zPItem = (ZPlatformUIProto.ZPItem) obj;
        com.zoho.desk.platform.sdk.v2.ui.viewmodel.FragmentViewModel viewModel = (com.zoho.desk.platform.sdk.v2.ui.viewmodel.FragmentViewModel) this.receiver;
        // A null key throws NullPointerException here, so no view data is ever built without a
        // key.
        ZPDataItem viewData = new ZPViewData(Objects.requireNonNull(zPItem.getKey()), DataScopes.viewModelScope(viewModel));
        // Visibility is the inverse of the style's hide flag: isHide true gives a hidden item,
        // false a visible one.
        viewData.setVisible(!zPItem.getStyle().getIsHide());
        return viewData;
    }
}
