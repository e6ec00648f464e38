package com.syvinor.wds.components.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The design system's bottom sheet. Each screen fills its own members in injectMembers(), which
 * its Hilt base calls on attach.
 */
public abstract class WDSBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public abstract void injectMembers();
}
