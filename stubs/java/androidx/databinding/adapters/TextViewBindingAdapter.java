// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters AAR),
// which Maven Central does not serve.
package androidx.databinding.adapters;

import android.widget.TextView;

/** The android:text binding adapter. */
public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets the text unless it is already the same, so the cursor and spans are left alone. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && text.toString().equals(oldText.toString())) {
            return;
        }
        view.setText(text);
    }
}
