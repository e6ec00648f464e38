/*
 * Wraps an AlertDialog.Builder whose content is a vertical layout with a title TextView above a
 * message TextView. Callers fill those two views and add buttons, then call show to build and
 * display the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/** An alert with a title, a message and buttons: a DEFAULT button is the positive one, CANCEL the negative. */
public final class EventAlertDialog {
    public final AlertDialog.Builder builder;
    public final TextView titleView;
    public final TextView messageView;

    public EventAlertDialog(Context context, int themeResId) {
        this.builder = new AlertDialog.Builder(context, themeResId);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 24 dp to pixels: density 2.0 gives 48 px. The bottom padding stays 0.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);
        this.titleView = new TextView(context);
        this.messageView = new TextView(context);
        content.addView(this.titleView);
        content.addView(this.messageView);
        this.builder.setView(content);
    }

    public static EventAlertDialog create(int themeResId, Context context) {
        return new EventAlertDialog(context, themeResId);
    }

    /**
     * Any style other than CANCEL, null included, sets the positive button. The builder holds one
     * button of each kind, so a second call of the same kind replaces the earlier text and
     * listener.
     */
    public void addButton(String text, AlertActionStyle style, DialogInterface.OnClickListener listener) {
        if (style == AlertActionStyle.CANCEL) {
            builder.setNegativeButton(text, listener);
        } else {
            builder.setPositiveButton(text, listener);
        }
    }

    public AlertDialog show() {
        return builder.show();
    }
}
