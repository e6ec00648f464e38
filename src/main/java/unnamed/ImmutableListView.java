/*
 * A List that also exposes its backing elements and an attached tag.
 */
package unnamed;

import java.util.List;

public interface ImmutableListView extends List {
    List getElements();

    Object getTag();
}
