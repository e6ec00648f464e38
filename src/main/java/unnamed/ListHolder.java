package unnamed;

import android.content.Context;
import android.widget.ListView;

/** The list an alert shows its choices in. */
public class ListHolder extends ListView {
    public ListHolder(Context context) {
        super(context);
    }
}
