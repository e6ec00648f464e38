/*
 * Enumerates five file sections, each tied to a numeric code from 0 to 4; fromValue turns a code
 * back into its constant by a linear search over values().
 */
package unnamed;

public enum FileSection {
    DEX_FILES(0L),
    EXTRA_DESCRIPTORS(1L),
    CLASSES(2L),
    METHODS(3L),
    AGGREGATION_COUNT(4L);

    private final long mValue;

    private FileSection(final long value) {
        this.mValue = value;
    }

    public static FileSection fromValue(final long val) {
        final FileSection[] values = values();
        for (int i = 0; i < values.length; ++i) {
            if (values[i].getValue() == val) {
                return values[i];
            }
        }

        // Reached only when no constant matches, e.g. fromValue(7); if the helper returns, null is
        // returned.
        IllegalStateHelper.throwIllegalArgument(
                TextJoin.withPrefix(val, "Unsupported FileSection Type "));

        return null;
    }

    public long getValue() {
        return this.mValue;
    }
}
