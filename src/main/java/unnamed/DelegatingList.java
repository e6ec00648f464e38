/*
 * A List that can also convert to a plain list, copy itself, look up elements by index and
 * register change listeners.
 */
package unnamed;

import java.util.List;

public interface DelegatingList extends List {
    List toPlainList();

    DelegatingList copyOf();

    Object getElement(int index);

    void registerObserver(ChangeListener listener);
}
