/*
 * Holds a message's extension fields in a SortedFieldMap and writes single field values in the
 * protocol buffer wire format. writeField emits the tag for a field number and wire type, then
 * encodes the value according to its WireFieldType; groups are wrapped between start and end tags.
 * makeImmutable first freezes each array entry whose value is a WritableMessage, using its
 * registered schema. When the map holds no entries or is already immutable, it then replaces the
 * map's overflow maps with unmodifiable ones and sets both immutable flags, and the message flag
 * makes repeat calls return at once. equals and hashCode depend only on the extension map.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/** Extension fields held in a sorted map, which can be made immutable. */
public final class ExtensibleMessage {

  public static final int DEFAULT_VALUE;

  /** The set of known extensions for this message. */
  public final SortedFieldMap extensions;

  static {
    DEFAULT_VALUE = 0;
    // One instance is built at class load and discarded; its constructor runs makeImmutable on an
    // empty map.
    new ExtensibleMessage(0);
  }

  public ExtensibleMessage() {
    this.extensions = SortedFieldMap.create();
  }

  /** Creates an instance that is made immutable right away. */
  public ExtensibleMessage(int unused) {
    this.extensions = SortedFieldMap.create();
    makeImmutable();
    // This second call returns at once, because the first one already set immutable.
    makeImmutable();
  }

  public static void writeField(CodedOutput output, WireFieldType fieldType, int number, Object value)
      throws IOException {
    // A group is written inline between a start-group tag and an end-group tag with the same field
    // number, with no length prefix.
    if (fieldType == WireFieldType.GROUP) {
      LiteMessage messageValue = (LiteMessage) value;
      // 3 starts a group, 4 ends it
      output.writeTag(number, 3);
      ((WritableMessage) messageValue).writeTo(output);
      output.writeTag(number, 4);
    } else {
      // Every other type gets one tag carrying the wire type that fieldType reports, followed by
      // the encoded value.
      output.writeTag(number, fieldType.getWireType());
      switch (fieldType) {
        case DOUBLE:
          // Raw bits keep the exact NaN bit pattern rather than a canonical NaN.
          output.writeFixed64(Double.doubleToRawLongBits((Double) value));
          break;
        case FLOAT:
          output.writeFixed32(Float.floatToRawIntBits((Float) value));
          break;
        case INT64:
          output.writeVarint64((Long) value);
          break;
        case UINT64:
          output.writeVarint64((Long) value);
          break;
        case INT32:
          output.writeInt32((Integer) value);
          break;
        case FIXED64:
          output.writeFixed64((Long) value);
          break;
        case FIXED32:
          output.writeFixed32((Integer) value);
          break;
        case BOOL:
          boolean b = (Boolean) value;
          // A boolean takes one byte: 1 for true, 0 for false.
          output.writeRawByte((byte) (b ? 1 : 0));
          break;
        case STRING:
          // Accepts either ready-made ByteData, written as is, or a Java String.
          if (value instanceof ByteData) {
            output.writeBytes((ByteData) value);
          } else {
            String s = (String) value;
            output.writeString(s);
          }
          break;
        case BYTES:
          if (value instanceof ByteData) {
            output.writeBytes((ByteData) value);
          } else {
            byte[] bytes = (byte[]) value;
            // Writes the whole array, using its full length.
            output.writeByteArray(bytes, bytes.length);
          }
          break;
        case UINT32:
          output.writeUInt32((Integer) value);
          break;
        case SFIXED32:
          output.writeFixed32((Integer) value);
          break;
        case SFIXED64:
          output.writeFixed64((Long) value);
          break;
        case SINT32:
          // Example: -1 maps to 1, 1 to 2 and -2 to 3, so small values of either sign stay short
          // as varints.
          int intVal = (Integer) value;
          // zigzag encoding
          output.writeUInt32(intVal >> 31 ^ intVal << 1);
          break;
        case SINT64:
          // Same mapping over 64 bits; the arithmetic shift by 63 spreads the sign bit across the
          // word.
          long longVal = (Long) value;
          // zigzag encoding
          output.writeVarint64(longVal >> 63 ^ longVal << 1);
          break;
        case ENUM:
          // Enum numbers use the same encoding as INT32.
          output.writeInt32((Integer) value);
          break;
        case MESSAGE:
          output.writeMessage((LiteMessage) value);
          break;
        case GROUP:
          ((WritableMessage) (LiteMessage) value).writeTo(output);
          break;
      }
    }
  }

  /**
   * Set once makeImmutable has finished, and checked first so that later calls do nothing.
   */
  public boolean immutable;

  @Override
  public Object clone() {
    ExtensibleMessage clone = new ExtensibleMessage();
    SortedFieldMap extensions = this.extensions;
    if (extensions.entryList.size() <= 0) {
      Iterator iterator = extensions.overflowEntrySet().iterator();
      if (!iterator.hasNext()) {
        return clone;
      }
      Map.Entry entry = (Map.Entry) iterator.next();
      if (entry.getKey() == null) {
        entry.getValue();
        throw null;
      }
      Unreachable.fail();
      return null;
    }
    Map.Entry entry = extensions.entryAt(0);
    if (entry.getKey() == null) {
      entry.getValue();
      throw null;
    }
    Unreachable.fail();
    return null;
  }

  public void makeImmutable() {
    if (immutable) {
      return;
    }

    SortedFieldMap extensions = this.extensions;
    int size = extensions.entryList.size();
    for (int i = 0; i < size; i++) {
      Map.Entry entry = extensions.entryAt(i);
      // Only WritableMessage values are frozen; other values are left as they are.
      if (entry.getValue() instanceof WritableMessage) {
        WritableMessage message = (WritableMessage) entry.getValue();
        message.getClass();
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.getClass();
        // The schema for the value's runtime class comes from the shared registry and freezes the
        // message's fields before the message itself is marked.
        registry.schemaFor(message.getClass()).makeImmutable(message);
        message.markImmutable();
      }
    }
    if (!extensions.immutable) {
      if (extensions.entryList.size() > 0) {
        extensions.entryAt(0).getKey().getClass();
        Unreachable.fail();
        return;
      }
      Iterator iterator = extensions.overflowEntrySet().iterator();
      if (iterator.hasNext()) {
        ((Map.Entry) iterator.next()).getKey().getClass();
        Unreachable.fail();
        return;
      }
    }
    if (!extensions.immutable) {
      // An empty overflow map is swapped for Collections.EMPTY_MAP and any other is wrapped as
      // unmodifiable, so later writes through these fields throw UnsupportedOperationException.
      extensions.overflowEntries = extensions.overflowEntries.isEmpty()
          ? Collections.EMPTY_MAP
          : Collections.unmodifiableMap(extensions.overflowEntries);
      extensions.descendingOverflowEntries = extensions.descendingOverflowEntries.isEmpty()
          ? Collections.EMPTY_MAP
          : Collections.unmodifiableMap(extensions.descendingOverflowEntries);
      extensions.immutable = true;
    }

    immutable = true;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ExtensibleMessage)) {
      return false;
    }

    ExtensibleMessage other = (ExtensibleMessage) o;
    // Equality ignores the immutable flag: two messages with equal extension maps are equal.
    return extensions.equals(other.extensions);
  }

  @Override
  public int hashCode() {
    // Consistent with equals, since both use only the extension map.
    return extensions.hashCode();
  }
}
