package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

/** A text input with a clear button; the button shows only while the input holds text. */
public class ClearableField extends FrameLayout {
    public EditText inputView;
    public android.view.View clearButton;

    public ClearableField(Context context) {
        super(context);
    }

    public void refresh() {
        if (clearButton != null) {
            boolean hasText = inputView != null && inputView.getText() != null && inputView.getText().length() > 0;
            clearButton.setVisibility(hasText ? VISIBLE : GONE);
        }
    }
}
