/*
 * Builder for an annotation extension value message that accumulates scalar fields, a nested
 * annotation and a list of array elements, each with a presence bit in bitField0. mergeFrom parses
 * input and, like mergeFromMessage, funnels the message into mergeValue. buildPartial copies
 * fields and presence bits into a new message and freezes the element list, and build also rejects
 * uninitialized results. clone copies the builder by merging a partial build into a fresh builder
 * that starts from default values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  final class ValueBuilder extends AbstractBuilder
  implements MessageBuilder {

  /**
   * Builder bits: 1 type, 2 intValue, 4 floatValue, 8 doubleValue, 0x10 stringValue, 0x20 classId,
   * 0x40 enumValueId, 0x80 annotation, 0x100 marks arrayElement_ as a builder-owned mutable list,
   * 0x200 arrayDimensionCount, 0x400 flags.
   */
  public int bitField0;
  public AnnotationMessage.ExtensionMessage.ExtensionValue.Type type_;
  public long intValue_;
  public float floatValue_;
  public double doubleValue_;
  public int stringValue_;
  public int classId_;
  public int enumValueId_;
  public AnnotationMessage annotation_;
  public List arrayElement_;
  public int arrayDimensionCount_;
  public int flags_;

  @Override
  public final Builder mergeFrom(
      CodedInput input,
      Extensions extensionRegistry)
      throws InvalidProtoException {
    AnnotationMessage.ExtensionMessage.ExtensionValue parsedMessage = null;
    try {
      parsedMessage = (AnnotationMessage.ExtensionMessage.ExtensionValue) AnnotationMessage.ExtensionMessage.ExtensionValue.PARSER.parsePartial(input, extensionRegistry);
    } catch (InvalidProtoException e) {
      // A failed parse still merges whatever was read, in the finally block, before the exception
      // is rethrown.
      parsedMessage = (AnnotationMessage.ExtensionMessage.ExtensionValue) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeValue(parsedMessage);
      }
    }
    return this;
  }

  @Override
  public final AbstractBuilder mergeFromMessage(GeneratedMessage message) {
    mergeValue((AnnotationMessage.ExtensionMessage.ExtensionValue) message);
    return this;
  }

  public final AnnotationMessage.ExtensionMessage.ExtensionValue buildPartial() {
    AnnotationMessage.ExtensionMessage.ExtensionValue result = new AnnotationMessage.ExtensionMessage.ExtensionValue(this, null);
    int from_bitField0 = this.bitField0;
    // Bits up to 0x80 map one to one into the message; 0x100 is not copied, and builder bits 0x200
    // and 0x400 move down to 0x100 and 0x200. For example builder bits 0x201 (type and dimension
    // count) give message bits 0x101.
    int to_bitField0 = 1;
    if ((from_bitField0 & 1) != 1) {
      to_bitField0 = 0;
    }
    result.type_ = type_;
    if ((from_bitField0 & 2) == 2) {
      to_bitField0 |= 2;
    }
    result.intValue_ = intValue_;
    if ((from_bitField0 & 4) == 4) {
      to_bitField0 |= 4;
    }
    result.floatValue_ = floatValue_;
    if ((from_bitField0 & 8) == 8) {
      to_bitField0 |= 8;
    }
    result.doubleValue_ = doubleValue_;
    if ((from_bitField0 & 0x10) == 16) {
      to_bitField0 |= 0x10;
    }
    result.stringValue_ = stringValue_;
    if ((from_bitField0 & 0x20) == 32) {
      to_bitField0 |= 0x20;
    }
    result.classId_ = classId_;
    if ((from_bitField0 & 0x40) == 64) {
      to_bitField0 |= 0x40;
    }
    result.enumValueId_ = enumValueId_;
    if ((from_bitField0 & 0x80) == 128) {
      to_bitField0 |= 0x80;
    }
    result.annotation_ = annotation_;
    // The list is frozen and the ownership bit cleared, so builder and message share it read-only
    // and a later merge copies before appending.
    if ((this.bitField0 & 0x100) == 256) {
      arrayElement_ = Collections.unmodifiableList(arrayElement_);
      this.bitField0 &= ~0x100;
    }
    result.arrayElement_ = arrayElement_;
    if ((from_bitField0 & 0x200) == 512) {
      to_bitField0 |= 0x100;
    }
    result.arrayDimensionCount_ = arrayDimensionCount_;
    if ((from_bitField0 & 0x400) == 1024) {
      to_bitField0 |= 0x200;
    }
    result.flags_ = flags_;
    result.bitField0_ = to_bitField0;
    return result;
  }

  @Override
  public final Built build() {
    AnnotationMessage.ExtensionMessage.ExtensionValue result = buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedException(result);
    }
    return result;
  }

  public final void mergeValue(AnnotationMessage.ExtensionMessage.ExtensionValue other) {
    // The default instance is recognised by reference and merges to nothing.
    if (other == AnnotationMessage.ExtensionMessage.ExtensionValue.getDefaultInstance()) {
      return;
    }
    if (other.hasType()) {
      AnnotationMessage.ExtensionMessage.ExtensionValue.Type type = other.getType();
      // getClass rejects a null type before it is stored.
      type.getClass();
      bitField0 |= 1;
      this.type_ = type;
    }
    if (other.hasIntValue()) {
      long intValue = other.getIntValue();
      // Scalar fields present in other simply overwrite the builder's value and set the matching
      // bit.
      bitField0 |= 2;
      intValue_ = intValue;
    }
    if (other.hasFloatValue()) {
      float floatValue = other.getFloatValue();
      bitField0 |= 4;
      floatValue_ = floatValue;
    }
    if (other.hasDoubleValue()) {
      double doubleValue = other.getDoubleValue();
      bitField0 |= 8;
      doubleValue_ = doubleValue;
    }
    if (other.hasStringValue()) {
      int stringValue = other.getStringValue();
      bitField0 |= 0x10;
      stringValue_ = stringValue;
    }
    if (other.hasClassId()) {
      int classId = other.getClassId();
      bitField0 |= 0x20;
      classId_ = classId;
    }
    if (other.hasEnumValueId()) {
      int enumValueId = other.getEnumValueId();
      bitField0 |= 0x40;
      enumValueId_ = enumValueId;
    }
    if (other.hasAnnotation()) {
      AnnotationMessage annotation = other.getAnnotation();
      // An annotation already set to a non-default value is merged through a sub-builder;
      // otherwise the incoming one replaces it.
      if ((bitField0 & 0x80) == 128 && annotation_ != AnnotationMessage.getDefaultInstance()) {
        AnnotationBuilder builder = AnnotationMessage.newBuilder(annotation_);
        builder.merge(annotation);
        annotation_ = builder.buildPartial();
      } else {
        annotation_ = annotation;
      }
      bitField0 |= 0x80;
    }
    if (!other.arrayElement_.isEmpty()) {
      // An empty builder list adopts other's list without copying and clears 0x100; a non-empty
      // one is copied once into an ArrayList and then extended, e.g. 2 existing plus 3 incoming
      // gives 5.
      if (arrayElement_.isEmpty()) {
        arrayElement_ = other.arrayElement_;
        bitField0 &= ~0x100;
      } else {
        if ((bitField0 & 0x100) != 256) {
          arrayElement_ = new ArrayList<>(arrayElement_);
          bitField0 |= 0x100;
        }
        arrayElement_.addAll(other.arrayElement_);
      }
    }
    if (other.hasArrayDimensionCount()) {
      int arrayDimensionCount = other.getArrayDimensionCount();
      bitField0 |= 0x200;
      arrayDimensionCount_ = arrayDimensionCount;
    }
    if (other.hasFlags()) {
      int flags = other.getFlags();
      bitField0 |= 0x400;
      flags_ = flags;
    }
    // Unknown fields of other are appended after the known fields are merged.
    unknownFields = unknownFields.concat(other.unknownFields);
  }

  @Override
  public final Object clone() {
    ValueBuilder builder = new ValueBuilder();
    // The fresh builder starts from type BYTE, the default annotation and an empty list, then
    // takes every set field from a partial build of this builder; that buildPartial call also
    // freezes this builder's element list.
    builder.type_ = AnnotationMessage.ExtensionMessage.ExtensionValue.Type.BYTE;
    builder.annotation_ = AnnotationMessage.getDefaultInstance();
    builder.arrayElement_ = Collections.EMPTY_LIST;
    builder.mergeValue(buildPartial());
    return builder;
  }
}
