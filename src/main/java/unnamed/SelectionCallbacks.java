package unnamed;

import android.view.View;

/**
 * Told of a tap on a row of a list (RecyclerTagHelper), with the row's place.
 */
public interface SelectionCallbacks {
    void onItemClick(ItemInfo info, View view);
}
