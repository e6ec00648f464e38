/*
 * Holds one shared float, decoded once at class load from a fixed IEEE 754 bit pattern.
 */
package unnamed;

public abstract class FloatConstants {
    public static final float half;

    static {
        half = Float.intBitsToFloat(1056964608);
    }
}
