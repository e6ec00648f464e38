/*
 * Declares no members of its own; it only adds the RandomAccess marker to ListBase and
 * ReadOnlyList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class SimpleRandomAccessList extends ListBase implements RandomAccess, ReadOnlyList {
}
