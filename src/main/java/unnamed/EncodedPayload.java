/*
 * Pairs raw bytes with the named encoding they are written in.
 */
package unnamed;

public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
