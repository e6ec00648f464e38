package unnamed;

import android.app.Dialog;
import android.view.ViewGroup;

import com.syvinor.uwcore.ui.selector.UWTextViewSelector;

/**
 * Task posted to run later; the tag selects the role. Tag 9: finishes setting up a text view
 * selector: its picker (with the accessory view) sits in a dialog that a tap on the selector opens;
 * the selector's delegate is told when it opens and closes.
 */
public final class HideControlsTask implements Runnable {
    public final Object target;
    public final int tag;

    public HideControlsTask(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (this.tag) {
            case 9: {
                UWTextViewSelector selector = (UWTextViewSelector) this.target;
                if (selector.pickerDialog == null) {
                    Dialog dialog = new Dialog(selector.getContext());
                    if (selector.picker.getParent() != null) {
                        ((ViewGroup) selector.picker.getParent()).removeView(selector.picker);
                    }
                    dialog.setContentView(selector.picker);
                    dialog.setOnDismissListener(d -> {
                        if (selector.delegate != null) {
                            selector.delegate.onSelectionChanged(selector, false);
                        }
                    });
                    selector.pickerDialog = dialog;
                }
                // A tap opens the picker, showing the wheel's current value at once.
                selector.textView.setClickable(true);
                selector.textView.setOnClickListener(v -> {
                    // A data source picker reads its values when it opens, so they are current.
                    if (selector.picker.mode == PickerMode.INVOKER) {
                        if (selector.picker.numberPicker != null) {
                            selector.picker.removeView(selector.picker.numberPicker);
                        }
                        selector.picker.configure();
                    }
                    selector.showValue(selector.picker.getValue());
                    selector.pickerDialog.show();
                    if (selector.delegate != null) {
                        selector.delegate.onSelectionChanged(selector, true);
                    }
                });
                break;
            }
            case 8:
                // Tag 8: the tab holder opens the app tour for a user who has not seen it.
                android.app.Activity activity = (android.app.Activity) this.target;
                activity.startActivity(new android.content.Intent(activity, com.syvinor.activities.global.UWTourActivity.class));
                break;
            case 5:
                // Tag 5: a news item's content, set once its text view has been laid out.
                NewsItemFragment newsItemFragment = (NewsItemFragment) this.target;
                newsItemFragment.newsContent.setHtmlText(newsItemFragment.newsItem.getContent());
                break;
            case 6:
                // Tag 6: the events screen loads its subscriptions once resumed.
                ((EventsFragment) this.target).loadSubscriptions();
                break;
            case 13:
                // Tag 13: runs the wrapped task (a client certificate answer) on the worker.
                ((Runnable) this.target).run();
                break;
            default:
                throw new IllegalStateException("HideControlsTask tag " + this.tag + " has no task");
        }
    }
}
