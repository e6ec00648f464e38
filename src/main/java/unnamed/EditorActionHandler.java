package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syvinor.uwcore.ui.textfield.UWTextField;

/** The keyboard's action key in a text field moves on to the field named by nextFocusDown, through the field's delegate. */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final UWTextField field;

    public EditorActionHandler(UWTextField field) {
        this.field = field;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Without a next field or a delegate the keyboard's default handling runs.
        if (field.nextFocusDownId == 0 || field.delegate == null) {
            return false;
        }
        field.delegate.focusEditText(field.nextFocusDownId);
        return true;
    }
}
