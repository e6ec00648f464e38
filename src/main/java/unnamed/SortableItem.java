package unnamed;

/**
 * An item that sorts by a text of its own.
 */
public interface SortableItem {
    String getSortable();
}
