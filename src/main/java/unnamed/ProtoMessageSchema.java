/*
 * Defines the operations a message type supplies: creating instances, checking initialization,
 * merging from a reader, a byte range or another message, writing, computing serialized size,
 * comparing two messages and making one immutable.
 */
package unnamed;

import java.io.IOException;

public interface ProtoMessageSchema {
  public LiteMessage newInstance();

  public boolean isInitialized(Object message);

  public void mergeFrom(
      Object message, ProtoReader reader, ExtensionLookup extensionRegistry)
      throws IOException;

  /**
   * Reads bytes from position up to limit and reports malformed input as ProtoParseException.
   */
  public void mergeFrom(Object message, byte[] data, int position, int limit, DecoderRegisters registry) throws ProtoParseException;

  public void writeTo(Object message, ProtoWriter writer)
      throws IOException;

  public int getSerializedSize(MessageBase instance);

  public boolean isSameType(LiteMessage a, LiteMessage b);

  public int getSerializedSizeOf(LiteMessage message);

  public void makeImmutable(Object object);

  /**
   * Merges the second message into the first.
   */
  public void mergeFrom(Object msgone, Object msgtwo);
}
