/*
 * Starts the list load for a bottom sheet fragment. It shows the screen's configured initial
 * loader pattern, or turns on the loading state when there is none. It then requests list data
 * from the list view model. The incoming argument is not used.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.ui.viewmodel.ListErrorCallback;
import com.zoho.desk.platform.sdk.ui.viewmodel.ListSuccessCallback;
import com.zoho.desk.platform.sdk.ui.viewmodel.ListViewModel;

import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ListLoadHandler extends Lambda implements Function1 {
    public final BottomSheetFragment bottomSheetFragment;

    public ListLoadHandler(BottomSheetFragment bottomSheetFragment) {
        super(1);
        this.bottomSheetFragment = bottomSheetFragment;
    }

    @Override
    public final Object invoke(Object str) {
        Unit unit = null;
        // The configuration is read from screenState at call time, so a null screen value throws
        // NullPointerException at getConfiguration.
        String initialLoaderPattern = ((ZPlatformUIProto.ZPScreen) this.bottomSheetFragment.screenState.getValue()).getConfiguration().getInitialLoaderPattern();
        if (initialLoaderPattern != null) {
            this.bottomSheetFragment.loadPattern(initialLoaderPattern);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            this.bottomSheetFragment.setLoading(true);
        }
        ListViewModel viewModel = this.bottomSheetFragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Unlike the edit-list load, both callbacks and the request itself take a false flag; each
        // callback is bound to the same view model that makes the request.
        viewModel.getZPlatformListData(new ListSuccessCallback(viewModel, false), new ListErrorCallback(viewModel, false), false);
        return Unit.INSTANCE;
    }
}
