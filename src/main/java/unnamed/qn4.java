package unnamed;

/// Linear font scale converter.
/// Represents a simple f(x) = [scale] * x function.
public final class qn4 implements zv2 {

    /**
     * Example: with scale 1.5, b(16) is 24 and a(24) is 16.
     */
    public final float scale;

    public qn4(float fontScale) {
        this.scale = fontScale;
    }

    /// Returns result = [scale] * fontSp.
    @Override
    public final float b(float fontSp) {
        return scale * fontSp;
    }

    /// Returns result = fontSp / [scale].
    @Override
    public final float a(float fontSp) {
        // A scale of 0 gives Infinity or NaN here, not an exception.
        return fontSp / scale;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
     * Float.hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof qn4)) return false;

        qn4 that = (qn4) o;

        return Float.compare(scale, that.scale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(scale);
    }

    @Override
    public final String toString() {
        return "LinearFontScaleConverter(fontScale=" + scale + ")";
    }

}
