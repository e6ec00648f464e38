/*
 * Stateless key type whose instances share one constant hash and print as the centered vertical
 * cross-axis alignment.
 */
package unnamed;

public final class VerticalAlignmentKey {

    // Every key carries the same vertical alignment, so all keys compare equal.
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VerticalAlignmentKey) {
                VerticalAlignment vertical = Alignments.CenterVertically;
                if (vertical.equals(vertical)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since every instance equals every
        // other.
        return Float.hashCode(-1.0F);
    }

    @Override
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + Alignments.CenterVertically + ")";
    }
}
