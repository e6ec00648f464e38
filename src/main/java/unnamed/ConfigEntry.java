/*
 * Immutable record of an id, size, name and label, plus two shared IndexedFunction constants built
 * with the arguments 19 and 20.
 */
package unnamed;

public final class ConfigEntry {

    public static final IndexedFunction DEFAULT;
    public static final IndexedFunction FALLBACK;

    public final int id;
    public final int size;
    public final String name;

    public final String label;

    /**
     * The parameter order differs from the field order: name comes before size.
     */
    public ConfigEntry(
            final int id,
            final String name,
            final int size,
            final String label) {

        this.id = id;
        this.size = size;
        this.name = name;

        this.label = label;
    }

    static {
        DEFAULT = new IndexedFunction(
                19);

        FALLBACK = new IndexedFunction(
                20);
    }
}
