/*
 * Shows a bottom sheet whose number picker indexes the yearValues strings, so the picker's value
 * is a position in that array, not a year. yearValues must be set before the view is built or come
 * back from saved state; onSaveInstanceState stores it so a recreated sheet can rebuild the
 * picker.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.databinding.BottomSheetMediaYearSelectorBinding;

/** Bottom sheet to pick a media year from yearValues; confirm hands the year to onYearSelected and closes. */
public class YearPickerFragment extends BottomSheetDialogFragment {
    private static final String KEY_YEAR_VALUES = "yearValues";
    public String[] yearValues;
    public BottomSheetMediaYearSelectorBinding binding;
    public Function1 onYearSelected;
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new MediaYearDialog(requireContext(), getTheme());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetMediaYearSelectorBinding.inflate(inflater, container, false);
        // Restores only when nothing was assigned, so a value the caller set wins over the saved
        // one.
        if (yearValues == null && savedInstanceState != null) {
            yearValues = savedInstanceState.getStringArray(KEY_YEAR_VALUES);
        }
        binding.yearPicker.setDisplayedValues(yearValues);
        binding.yearPicker.setMinValue(0);
        // yearValues must be non-null and non-empty; with three years the picker runs from 0 to 2.
        binding.yearPicker.setMaxValue(yearValues.length - 1);
        // Confirming is handled by SwitchClickListener, chosen by kind 8 for this fragment.
        binding.confirmButton.setOnClickListener(new SwitchClickListener(this, 8));
        binding.cancelButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray(KEY_YEAR_VALUES, yearValues);
    }

    /**
     * Only allowStateLoss matters: true dismisses even after state has been saved, false uses the
     * normal dismiss; the other two flags are ignored.
     */
    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss, boolean immediate) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
