/*
 * Holds the settings collected for building an alert dialog: texts, icon, button labels and
 * listeners, list adapter and selection, custom views, and key and cancel listeners, all as public
 * fields that callers fill in before the dialog is built.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;

    public CharSequence title;
    public CharSequence message;
    public Drawable icon;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public boolean checked;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onClickListener;
    public View customView;
    public View customTitleView;

    public AlertParams(ContextThemeWrapper context) {
        // checkedItem starts at -1 instead of Java's default 0, so code reading it can tell an
        // unset selection from the first position.
        this.checkedItem = -1;
        this.context = context;
        // The inflater comes from the given themed context, so views it inflates use that
        // context's theme.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public int checkedItem;
    public ListHolder listView;
    public DialogInterface.OnKeyListener keyListener;
    public DialogInterface.OnCancelListener cancelListener;
}
