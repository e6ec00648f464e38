package unnamed;

/**
 * A width and height packed as float bits into a single long: the width in the
 * high 32 bits, the height in the low 32 bits.
 */
public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    /** Returns the smaller of the absolute width and height of a packed value. */
    public static final float minDimension(long packedValue) {
        return Math.min(Float.intBitsToFloat((int) (packedValue >> 32 & 0x7fffffffL)),
                Float.intBitsToFloat((int) (packedValue & 0x7fffffffL)));
    }

    /**
     * Returns a human-readable form of a packed size value, "Size.Unspecified" for the
     * unspecified value (NaN in both halves), otherwise "Size(width, height)".
     */
    public static String describe(long packedValue) {
        if (packedValue != 9205357640488583168L) {
            // Only this exact bit pattern counts as unspecified. Any other value, other NaN
            // patterns included, takes the Size(...) form, width from the high half and height
            // from the low half.
            return "Size(" + FloatFormat.format(Float.intBitsToFloat((int) (packedValue >> 32))) + ", "
                    + FloatFormat.format(Float.intBitsToFloat((int) (packedValue & 0xffffffffL))) + ")";
        }
        return "Size.Unspecified";
    }

    @Override
    public final boolean equals(Object o) {
        // Compares raw bits, so equal NaN patterns are equal and 0.0 differs from -0.0.
        if (o instanceof PackedSize) {
            long otherValue = ((PackedSize) o).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return describe(packedValue);
    }
}
