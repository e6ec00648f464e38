/*
 * Supplies the end icon for a password field: the icon resource, its content description and the
 * click listener given to the host layout, plus whether the icon shows as checked. The checked
 * state is read from the attached EditText's transformation method, so it means little until
 * onEditTextAttached has stored the field; before that, isIconChecked reports checked. setUp and
 * tearDown both install password masking on the attached field, but setUp does so only for four
 * exact input type values.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.R;

public final class PasswordToggleEndIconDelegate extends FadeHolder {

    /**
     * Defaults to the eye drawable; a nonzero iconRes passed to the constructor replaces it, and
     * zero keeps the default.
     */
    public int endIconRes = R.drawable.design_password_eye;

    public final SwitchClickListener toggleClickListener = new SwitchClickListener(this, 7);
    public EditText editText;

    public PasswordToggleEndIconDelegate(final IconLayoutHost host, final int iconRes) {
        super(host);
        if (iconRes != 0) {
            this.endIconRes = iconRes;
        }
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconDrawableRes() {
        return this.endIconRes;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.toggleClickListener;
    }

    @Override
    public final boolean isIconChecked() {
        final TextView editText = this.editText;
        // Checked means the text is shown: either no field is attached, or the field uses any
        // transformation other than password masking.
        return editText == null || !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final boolean isIconCheckable() {
        return true;
    }

    @Override
    public final void onEditTextAttached(final EditText editText) {
        this.editText = editText;
        this.refreshIconState();
    }

    @Override
    public final void onStateChanged() {
        this.refreshIconState();
    }

    @Override
    public final void setUp() {
        final TextView editText = this.editText;
        if (editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128 ||
                editText.getInputType() == 144 || editText.getInputType() == 224)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void tearDown() {
        final TextView editText = this.editText;
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
