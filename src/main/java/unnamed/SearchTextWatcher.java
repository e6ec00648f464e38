package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

/**
 * Keeps a floating hint in step with the text. Tag 1: a text field, whose hint floats while the
 * field holds text or has focus. Tag 2: a text view selector, whose hint floats while it shows a
 * value. Tag 3: the line-up's search, which takes the text once typing pauses.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object target;
    public final int tag;

    public SearchTextWatcher(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    public SearchTextWatcher(DebouncedSearchWatcher debouncer) {
        this(debouncer, 3);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean hasText = s != null && s.length() > 0;
        switch (this.tag) {
            case 1: {
                UWTextField field = (UWTextField) this.target;
                // A focused field already shows its hint; only text set from outside moves it.
                if (!field.innerField.hasFocus() && hasText != (field.floatingHint.getAlpha() > 0)) {
                    UWTextField.animateFloatingHint(field, hasText);
                }
                break;
            }
            case 2: {
                UWTextViewSelector selector = (UWTextViewSelector) this.target;
                selector.touched = true;
                if (hasText != (selector.floatingHint.getAlpha() > 0)) {
                    UWTextViewSelector.animateHint(selector, hasText);
                }
                break;
            }
            case 3:
                ((DebouncedSearchWatcher) this.target).submit(s == null ? "" : s.toString());
                break;
            default:
                throw new IllegalStateException("SearchTextWatcher tag " + this.tag + " has no text target");
        }
    }
}
