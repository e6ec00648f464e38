/*
 * Lazily builds the ComponentConfig for a ComponentHostFragment. It takes the session from the
 * host's app config holder and the host's lifecycle scope, and wraps the host's PlatformViewModel
 * in data and action adapters.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment;

import com.zoho.desk.platform.sdk.provider.AppConfigHolder;
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentConfig;
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.PlatformViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.RelationUtil;

public final class ComponentFactory extends Lambda implements Function0 {
    public final ComponentHostFragment owner;

    public ComponentFactory(ComponentHostFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ComponentConfig invoke() {
        // Both appConfigHolder and viewModel are read when this runs, so they must be resolvable
        // by then. NoOpActionConsumer fills one slot, so whatever that slot is handed is dropped.
        return new ComponentConfig(((AppConfigHolder) this.owner.appConfigHolder.getValue()).session, null, RelationUtil.getLifecycleScope(this.owner), new ViewDataMapper((PlatformViewModel) this.owner.viewModel.getValue()), new ActionPerformer((PlatformViewModel) this.owner.viewModel.getValue()), NoOpActionConsumer.INSTANCE, null, new ListViewDataProvider((PlatformViewModel) this.owner.viewModel.getValue()), new WebViewDataReference((PlatformViewModel) this.owner.viewModel.getValue()), null, null, 7744);
    }
}
