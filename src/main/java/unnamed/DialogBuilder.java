/*
 * Gathers an alert's title, message, icon, buttons, cancel listener and custom view in an
 * AlertParams, then create copies them onto an AppCompat AlertDialog.Builder built on the themed
 * context that the constructor wrapped. A theme of 0 falls back to AppCompat's light alert-dialog
 * style.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

/**
 * Collects an alert's settings in params and makes the dialog from them.
 */
public class DialogBuilder {
    public final AlertParams params;
    public final int theme;

    public DialogBuilder(Context context) {
        this(context, 0);
    }

    public DialogBuilder(Context context, int theme) {
        this.theme = theme;
        this.params = new AlertParams(new ContextThemeWrapper(context, theme != 0 ? theme : androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert));
    }

    public Dialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setIcon(params.icon);
        // The buttons, the cancel listener and the custom view are set only when present, so a
        // null button text leaves that button off the dialog.
        if (params.positiveButtonText != null) {
            builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        }
        if (params.cancelListener != null) {
            builder.setOnCancelListener(params.cancelListener);
        }
        if (params.customView != null) {
            builder.setView(params.customView);
        }
        return builder.create();
    }
}
