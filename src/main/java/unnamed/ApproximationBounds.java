/*
 * Immutable pair of lower and upper values whose equality checks both fields through
 * SharedChecks.areEqual.
 */
package unnamed;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ApproximationBounds)) return false;
        ApproximationBounds other = (ApproximationBounds) o;
        if (!SharedChecks.areEqual(this.lower, other.lower)) return false;
        if (!SharedChecks.areEqual(this.upper, other.upper)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // A null field counts as 0 and lower is weighted by 31, so a lower hash of 2 with a null
        // upper gives 62.
        result = result * 31 + (lower == null ? 0 : lower.hashCode());
        result = result * 31 + (upper == null ? 0 : upper.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ")";
    }
}
