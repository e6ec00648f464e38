/*
 * Relays a bottom sheet's slide and state events to one fragment. Slide offsets go to the
 * fragment's static applySlideOffset. Each state change updates the fragment's remembered state,
 * notifies the fragment, writes resting states into the saved bundle and finally reaches the list
 * view model.
 */
package com.zoho.desk.platform.sdk.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.zoho.desk.platform.sdk.ui.viewmodel.ListViewModel;

import unnamed.Intrinsics;
import unnamed.SheetStateCallback;

public final class BottomSheetCallback extends SheetStateCallback {
    public final BottomSheetFragment bottomSheetFragment;

    public BottomSheetCallback(BottomSheetFragment bottomSheetFragment) {
        this.bottomSheetFragment = bottomSheetFragment;
    }

    @Override
    public final void onSlide(View view, float f) {
        // getClass() serves only as a null check: a null view throws NullPointerException before
        // any work is done.
        view.getClass();
        BottomSheetFragment.applySlideOffset(this.bottomSheetFragment, f);
    }

    @Override
    public final void onStateChanged(View view, int state) {
        Bundle bundle;
        view.getClass();
        // Dragging and settling states are not remembered
        if (!(state == 1 || state == 2)) {
            this.bottomSheetFragment.bottomSheetState = state;
        }
        this.bottomSheetFragment.onSheetStateChanged(state);
        BaseFragment baseFragment = this.bottomSheetFragment;
        // Only states 3, 4 and 6 are saved, each replacing the earlier value under the same key,
        // and only when a saved bundle exists.
        if ((state == 3 || state == 4 || state == 6) && (bundle = baseFragment.savedState) != null) {
            bundle.remove("Z_PLATFORM_BOTTOM_SHEET_STATE");
            bundle.putInt("Z_PLATFORM_BOTTOM_SHEET_STATE", state);
        }
        ListViewModel viewModel = this.bottomSheetFragment.viewModel;
        // viewModel is late-initialized, so a state change before it is set throws instead of
        // skipping the view model.
        if (viewModel != null) {
            viewModel.onStateChanged(state);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
