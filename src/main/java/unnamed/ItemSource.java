/*
 * Extends BaseSource with item list, state, indexed lookup and listener.
 */
package unnamed;

import java.util.List;

public interface ItemSource extends BaseSource {
    List getItems();

    ItemState getState();

    Item getItemAt(int index);

    void setListener(ItemListener itemListener);
}
