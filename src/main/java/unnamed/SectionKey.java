package unnamed;

/**
 * A section of a sectioned list, by its position.
 */
public final class SectionKey {
    public final int section;

    public SectionKey(int section) {
        this.section = section;
    }
}
