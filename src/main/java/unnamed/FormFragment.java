package unnamed;

import android.view.View;

import com.syvinor.uwcore.fragments.base.BaseFragment;
import com.syvinor.uwcore.ui.textfield.UWTextField;

/**
 * Base of the settings forms (profile, feedback): a layout fragment whose text fields report to
 * delegate, with the field checks and messages the forms share.
 */
public abstract class FormFragment extends BaseFragment {
    /** The text field being edited, dropped when a selector takes the focus. */
    public UWTextField activeTextField;

    /** A field passes when it holds text other than blanks. */
    public boolean validateField(UWTextField field) {
        return BaseBindingDialogFragment.isFieldValid(field);
    }

    /** A snackbar on view; nothing once the view is gone. */
    public void showMessage(View view, String title, String message) {
        if (view != null) {
            BaseActivity.showMessage(view, title, message, null, null, null);
        }
    }

    /** Called when the app bar's left item is tapped. */
    public void onAppBarLeftItemClicked() {
    }

    /** Called when the app bar's right item is tapped. */
    public void onAppBarRightItemClicked() {
    }
}
