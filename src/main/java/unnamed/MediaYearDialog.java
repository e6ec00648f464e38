package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The bottom sheet the media year picker shows in; its sheet behaviour is fetched on first use. */
public class MediaYearDialog extends BottomSheetDialog {
    public BottomSheetBehavior<FrameLayout> behavior;

    public MediaYearDialog(Context context, int theme) {
        super(context, theme);
    }

    public void ensureFragment() {
        behavior = getBehavior();
    }
}
