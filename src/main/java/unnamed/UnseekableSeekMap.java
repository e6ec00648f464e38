/*
 * Answers every seek query with one fixed point: e pairs the requested time with 0L as both
 * entries, b returns true, and g returns the Long.MIN_VALUE + 1 sentinel.
 */
package unnamed;

public final class UnseekableSeekMap implements w37 {
    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final v37 e(long timeUs) {
        y37 seekPoint;
        return new v37(seekPoint = new y37(timeUs, 0L), seekPoint);
    }

    @Override
    public final long g() {
        return -9223372036854775807L;
    }
}
