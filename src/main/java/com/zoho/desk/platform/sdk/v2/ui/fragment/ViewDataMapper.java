/*
 * Adapts PlatformViewModel.getViewData to a one-argument function that turns a ZPItem into a
 * ScopedDataItem. The item is keyed by the ZPItem's key, built with k19.a applied to the bound
 * view model, and visible unless the item's style hides it.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.binder.core.data.ZPDataItem;
import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.data.ScopedDataItem;
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.PlatformViewModel;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import unnamed.k19;

public final class ViewDataMapper extends FunctionReferenceImpl implements Function1 {
    public ViewDataMapper(PlatformViewModel platformViewModel) {
        super(1, platformViewModel, PlatformViewModel.class, "getViewData", "getViewData(Lcom/zoho/desk/platform/proto/ZPlatformUIProto$ZPItem;)Lcom/zoho/desk/platform/sdk/data/ZPViewData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ZPlatformUIProto.ZPItem zPItem = (ZPlatformUIProto.ZPItem) obj;
        PlatformViewModel platformViewModel = (PlatformViewModel) this.receiver;
        // An item with a null key throws NullPointerException here, before any data item is built.
        ZPDataItem create = new ScopedDataItem(Objects.requireNonNull(zPItem.getKey()), k19.a(platformViewModel));
        // Visibility is the inverse of isHide: a style with isHide true yields setVisible(false).
        create.setVisible(!zPItem.getStyle().getIsHide());
        return create;
    }
}
