package unnamed;

/**
 * The item a table-change Flowable emits: it carries nothing but the fact of a change.
 */
public final class MapCapacityKt {
    public static final Object EMPTY = new Object();
}
