/*
 * Builds ByteString values from base64 or base64url text, hex text, a string's UTF-8 bytes, a
 * slice of a byte array, or an exact byte count read from a stream. Each method null-checks its
 * argument, then fills a new array that the ByteString wraps.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Objects;

/**
 * Byte string related stuf
 */
public final class ByteStrings {

  /**
   * Decodes base64 or base64url text, ignoring trailing padding and whitespace; returns null for invalid input.
   */
  public static ByteString decodeBase64(String text) {
    // getClass throws NullPointerException on null input before any work is done.
    text.getClass();
    byte[] alphabet = Base64Alphabet.map;

    int limit;
    // Strips only trailing '=' and whitespace; an '=' earlier in the text reaches the
    // invalid-character branch and gives null.
    for(limit = text.length(); limit > 0; --limit) {
      char c = text.charAt(limit - 1);
      if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
        break;
      }
    }

    // Allows 6 bits per character, floored: "TWE=" gives limit 3 and capacity 2. Whitespace inside
    // the text makes this too large, and the copy at the end trims it.
    int capacity = (int)((long)limit * 6L / 8L);
    byte[] out = new byte[capacity];
    int inCount = 0;
    int word = 0;
    int outCount = 0;

    for(int pos = 0; pos < limit; ++pos) {
      int c = text.charAt(pos);
      int bits;
      if ('A' <= c && c <= 'Z') {
        bits = c - 'A';
      } else if ('a' <= c && c <= 'z') {
        // 'a' (97) minus 71 gives 26; digits use c + 4, so '0' (48) gives 52.
        bits = c - 71;
      } else if ('0' <= c && c <= '9') {
        bits = c + 4;
      } else if (c == '+' || c == '-') {
        bits = 62;
      } else if (c == '/' || c == '_') {
        bits = 63;
      } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
        continue;
      } else {
        return null;
      }

      word = word << 6 | bits;
      ++inCount;
      if (inCount % 4 == 0) {
        out[outCount] = (byte)(word >> 16);
        out[outCount + 1] = (byte)(word >> 8);
        out[outCount + 2] = (byte)word;
        outCount += 3;
      }
    }

    // One leftover character holds fewer than 8 bits and is rejected; two leftovers yield one byte
    // and three yield two. For "TWE", the values 19, 22 and 4 form 010011 010110 000100, and
    // shifting by 6 gives 0x4D 0x61.
    switch(inCount % 4) {
    case 1:
      return null;
    case 2:
      out[outCount] = (byte)(word << 12 >> 16);
      ++outCount;
      break;
    case 3:
      int shifted = word << 6;
      out[outCount] = (byte)(shifted >> 16);
      out[outCount + 1] = (byte)(shifted >> 8);
      outCount += 2;
      break;
    default:
      break;
    }

    if (outCount != capacity) {
      out = Arrays.copyOf(out, outCount);
    }

    return new ByteString(out);
  }

  /**
   * Hex decode
   */
  public static ByteString decodeHex(String hex) {
    hex.getClass();
    if (hex.length() % 2 == 0) {
      // Each pair of characters becomes one byte, with the first digit's value in the high four
      // bits; odd-length text goes to IllegalStateHelper.fail instead.
      byte[] result = new byte[hex.length() / 2];
      int size = result.length;

      for(int index = 0; index < size; ++index) {
        int high = InternalUtils.hexDigitValue(hex.charAt(index * 2)) << 4;
        result[index] = (byte)(InternalUtils.hexDigitValue(hex.charAt(index * 2 + 1)) + high);
      }

      return new ByteString(result);
    } else {
      IllegalStateHelper.fail("Unexpected hex string: " + hex);
      return null;
    }
  }

  public static ByteString encodeUtf8(String text) {
    text.getClass();
    ByteString byteString = new ByteString(Objects.requireNonNull(text.getBytes(Charsets.UTF_8)));
    // Stores the source string on the result through setUtf8$okio, alongside the encoded bytes.
    byteString.setUtf8$okio(text);
    return byteString;
  }

  public static ByteString ofBytesRange(byte[] bytes, int offset, int byteCount) {
    bytes.getClass();
      // This value stands for "up to the end of the array".
      if (byteCount == -1234567890)
          byteCount = bytes.length;

    // Once the range passes checkPositionIndexes, byteCount bytes are taken starting at offset.
    CollectionsHelper.checkPositionIndexes(bytes.length, offset, byteCount);
    return new ByteString(ByteUtils.copyOfRange(bytes, offset, byteCount + offset));
  }

  public static ByteString readByteString(InputStream stream, int byteCount) throws IOException {
    stream.getClass();
    if (byteCount >= 0) {
      byte[] result = new byte[byteCount];

      int read;
      // read may return fewer bytes than asked, so the loop continues from the new offset. If the
      // stream ends before byteCount bytes arrive, EOFException is thrown; a count of 0 returns an
      // empty result without reading.
      for(int offset = 0; offset < byteCount; offset += read) {
        read = stream.read(result, offset, byteCount - offset);
        if (read == -1) {
          throw new EOFException();
        }
      }

      return new ByteString(result);
    } else {
      IllegalStateHelper.fail(PlatformUtils.concatInt(byteCount, "byteCount < 0: "));
      return null;
    }
  }
}
