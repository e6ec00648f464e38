package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Material's bottom sheet callback (slide and state changes of a BottomSheetBehavior) under the
 * name the files use.
 */
public abstract class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
}
