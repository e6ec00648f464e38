/*
 * Computes and checks fixed-length tags with a TagPrimitive. computeTag asks the primitive for
 * tagSize bytes over the data. verify recomputes the tag and compares it with the given one using
 * MessageDigest.isEqual, a constant-time comparison. A mismatch goes to SecurityErrors.raise.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class TagVerifyingCipher implements TagComputer {

    public final TagPrimitive cipher;
    public final int tagSize;

    public TagVerifyingCipher(TagPrimitive cipher, int tagSize)
            throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        this.cipher = cipher;
        this.tagSize = tagSize;

        // Rejects sizes below 10 bytes before the primitive is used.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }

        // Computes a tag over empty input so an unsupported tag size fails here.
        cipher.compute(new byte[0], tagSize);
    }

    @Override
    public final void verify(byte[] tag, byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        // A tag of a different length fails the comparison.
        var macTag = this.computeTag(data);
        if (MessageDigest.isEqual(macTag, tag)) {
            return;
        }

        SecurityErrors.raise("invalid MAC");
    }

    @Override
    public final byte[] computeTag(byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        return cipher.compute(data, tagSize);
    }
}
