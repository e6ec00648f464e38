package unnamed;

import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

/**
 * Work posted for later on a selector. Tag 3: the picker value taken when the picker opened is
 * shown in the selector and its hint floats above it.
 */
public final class DelayedSelectionTask implements Runnable {
    public final Object target;
    public final int tag;
    public final Object value;

    public DelayedSelectionTask(Object target, int tag, Object value) {
        this.target = target;
        this.tag = tag;
        this.value = value;
    }

    @Override
    public void run() {
        switch (tag) {
            case 3: {
                UWTextViewSelector selector = (UWTextViewSelector) target;
                selector.showValue(value);
                UWTextViewSelector.animateHint(selector, true);
                break;
            }
            default:
                throw new IllegalStateException("DelayedSelectionTask tag " + tag + " has no task");
        }
    }
}
