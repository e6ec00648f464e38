/*
 * Turns bytes from an InputStream into chars through a CharsetDecoder that puts replacement output
 * in place of malformed or unmappable input. Bytes stay in a pooled buffer between calls, and a
 * char decoded past a one-char request waits in pendingChar, so each call continues where the
 * previous one stopped.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public final class DecodingReader {
  public final InputStream input;
  public final CharsetDecoder decoder;
  public final ByteBuffer byteBuffer;
  public boolean hasPendingChar;
  public char pendingChar;

  public DecodingReader(InputStream input, Charset charset) {
    this.input = input;
    this.decoder =
        charset
            .newDecoder()
            .onMalformedInput(CodingErrorAction.REPLACE)
            .onUnmappableCharacter(CodingErrorAction.REPLACE);
    // Wrapping the pooled array and then flipping it sets the limit to zero, so the buffer starts
    // empty and the first decode underflows into a stream read.
    byteBuffer = ByteBuffer.wrap(ByteArrayPool.shared.take(8196));
    ((Buffer) byteBuffer).flip();
  }

  public int read(char[] target, int offset, int length) {
    try {
      int ch;
      int chars = 0;
      // A zero length returns before the bounds check, so an out-of-range offset is accepted in
      // that case.
      if (length == 0) return 0;
      if (offset < 0 || offset >= target.length || length < 0 || offset + length > target.length)
        throw new IllegalArgumentException(
            "Unexpected arguments: " + offset + ", " + length + ", " + target.length);
      // If there is a pending char, use it first
      if (hasPendingChar) {
        target[offset++] = pendingChar;
        length--;
        chars++;
        hasPendingChar = false;
        if (length == 0) {
          return chars;
        }
      }
      // A single requested char is served by reading two and keeping the second one pending
      if (length == 1) {
        if (hasPendingChar) { // pending char will be always emitted first
          hasPendingChar = false;
          ch = pendingChar;
        } else {
          // A one-char output buffer has no room for a character that decodes to a surrogate pair,
          // which needs two chars.
          char[] tmp = new char[2];
          int read = read(tmp, 0, 2);
          switch (read) {
            case -1:
              ch = -1;
              break;
            case 1:
              ch = tmp[0];
              break;
            case 2:
              ch = tmp[0];
              pendingChar = tmp[1];
              hasPendingChar = true;
              break;
            default:
              throw new IllegalStateException("Unreachable state: " + read);
          }
        }
        if (ch == -1) {
          // Returns -1 only when nothing was delivered, not even a pending char.
          if (chars == 0) return -1;
          else
            return chars;
        } else {
          target[offset] = (char) ch;
          return (++chars);
        }
      }
      CharBuffer charBuffer = CharBuffer.wrap(target, offset, length);
      // wrap leaves the position at offset; slicing rebases it to zero so that position() later
      // counts only the chars written by this call, e.g. offset 3 and length 5 give position 0 and
      // limit 5.
      if (charBuffer.position() != 0) {
        charBuffer = charBuffer.slice();
      }
      boolean eof = false;
      while (true) {
        final CoderResult decoderResult = decoder.decode(byteBuffer, charBuffer, eof);
        if (decoderResult.isUnderflow()) {
          if (eof || !charBuffer.hasRemaining()) {
            break;
          }
          {
            int position, limit, newBytes;

            // compact moves unread bytes to the front, the stream fills the space after them, and
            // the flip in finally restores read mode even when read throws.
            byteBuffer.compact();
            try {
              limit = byteBuffer.limit();
              position = byteBuffer.position();
              int len = (position <= limit ? limit - position : 0);
              newBytes = input.read(byteBuffer.array(), byteBuffer.arrayOffset() + position, len);
              if (newBytes >= 0) {
                byteBuffer.position(position + newBytes);
              }
            } finally {
              ((Buffer) byteBuffer).flip();
            }
            if (newBytes >= 0) {
              newBytes = byteBuffer.remaining();
            }
            // A negative count means end of stream: eof makes the next decode treat the bytes
            // still buffered as the final input.
            if (newBytes < 0) {
              eof = true;
              // Nothing decoded and no bytes left: end of stream
              if (charBuffer.position() == 0 && !byteBuffer.hasRemaining()) {
                break;
              }
              decoder.reset();
            }
            continue;
          }
        } else if (decoderResult.isOverflow()) {
          break;
        } else {
          decoderResult.throwException();
        }
      }
      if (eof) {
        // Resetting after end of stream lets a later call use the decoder again.
        decoder.reset();
      }
      chars += charBuffer.position();
      // chars already includes any pending char served at the start; zero means end of stream.
      return (chars == 0 ? -1 : chars);
    } catch (IOException e) {
      // The IOException leaves unchecked through sneakyThrow, so read declares no checked
      // exceptions.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
