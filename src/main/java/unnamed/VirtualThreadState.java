/*
 * Five thread states; getEntries returns a single list built once from values().
 */
package unnamed;

public enum VirtualThreadState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED;

    private static final TypedList $ENTRIES = EnumEntriesFactory.of(values());

    public static TypedList getEntries() {
        return $ENTRIES;
    }

}
