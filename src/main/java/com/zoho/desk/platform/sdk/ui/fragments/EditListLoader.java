/*
 * Starts the first load of edit-list data for a screen fragment. It shows the configured initial
 * loader pattern, or a generic loading state when none is set. It then asks the view model for the
 * data, with success and error callbacks bound to that same view model. The argument is ignored.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.ui.viewmodel.EditListErrorCallback;
import com.zoho.desk.platform.sdk.ui.viewmodel.EditListSuccessCallback;
import com.zoho.desk.platform.sdk.ui.viewmodel.EditListViewModel;

import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EditListLoader extends Lambda implements Function1 {
    public final ScreenFragment screen;

    public EditListLoader(ScreenFragment screenFragment) {
        super(1);
        this.screen = screenFragment;
    }

    @Override
    public final Object invoke(Object str) {
        Unit unit = null;
        // screenState must hold a screen already; calling getConfiguration on a null value throws
        // NullPointerException.
        String initialLoaderPattern = ((ZPlatformUIProto.ZPScreen) this.screen.screenState.getValue()).getConfiguration().getInitialLoaderPattern();
        if (initialLoaderPattern != null) {
            this.screen.loadPattern(initialLoaderPattern);
            unit = Unit.INSTANCE;
        }
        // unit is null exactly when no loader pattern was configured, so only one of loadPattern
        // and setLoading(true) runs.
        if (unit == null) {
            this.screen.setLoading(true);
        }
        EditListViewModel viewModel = this.screen.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.getZPlatformEditListData(new EditListSuccessCallback(viewModel), new EditListErrorCallback(viewModel));
        return Unit.INSTANCE;
    }
}
