package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog that shows a result; its button closes it. */
public class ResultDialog extends Dialog {

    public ResultDialog(Context context) {
        super(context);
    }
}
