/*
 * Single-method contract returning an IndexedItem for an integer index.
 */
package unnamed;

public interface IndexedProvider {
    IndexedItem get(int index);
}
