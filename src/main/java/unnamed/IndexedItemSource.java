/*
 * ItemSource subtype holding an item count fixed at construction.
 */
package unnamed;

public final class IndexedItemSource extends ItemSource {
    public final int itemCount;

    public IndexedItemSource(int itemCount) {
        this.itemCount = itemCount;
    }
}
