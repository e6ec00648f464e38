/*
 * Abstract list type that combines BaseList with RandomAccess and ListTraits and adds no members
 * of its own.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractImmutableList extends BaseList implements RandomAccess, ListTraits {
}
