package unnamed;

import android.content.DialogInterface;

/** The OK button of an information dialog: closes it. */
public final class OkClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
