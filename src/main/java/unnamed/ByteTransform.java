/*
 * Turns a slice of a byte array into a new byte array.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(byte[] input, int offset, int length);
}
