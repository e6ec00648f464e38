package com.syvinor;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet with rounded top corners. Each screen fills its own members in injectMembers(),
 * which its Hilt base calls on attach.
 */
public abstract class RoundedBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @Override
    public int getTheme() {
        return R.style.RoundedBottomSheetDialog;
    }

    public abstract void injectMembers();
}
