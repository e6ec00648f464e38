/*
 * Function reference for PlatformViewModel.getWebViewData. Each invoke creates a new ZPWebViewData
 * bound to the view model's scope with default view data. ComponentFactory passes it into the
 * component config.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.sdk.data.ZPWebViewData;
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.PlatformViewModel;

import unnamed.DataScopes;
import kotlin.jvm.functions.Function0;
import unnamed.FunctionReference;
import unnamed.ViewDataDefaults;

public final class WebViewDataReference extends FunctionReference implements Function0 {
    public WebViewDataReference(PlatformViewModel self) {
        super(0, self, PlatformViewModel.class, "getWebViewData", "getWebViewData()Lcom/zoho/desk/platform/sdk/data/ZPWebViewData;", 0);
    }

    @Override
    public final ZPWebViewData invoke() {
        PlatformViewModel viewModel = (PlatformViewModel) this.receiver;
        // No instance is cached, so two calls return two separate objects.
        return new ZPWebViewData(DataScopes.viewModelScope(viewModel), ViewDataDefaults.create(null, 7));
    }
}
