/*
 * Protocol-buffer style builder that accumulates a ClassTable and produces a message from it.
 * mergeFrom parses input and hands the message to mergeTable, as mergeFromMessage does. mergeTable
 * merges the nested string, qualified-name and package messages, appends the class list and sets
 * presence bits in bitField0_. buildPartial copies fields and presence bits into a new ClassTable
 * and freezes the class list; build additionally rejects uninitialized results. The 8 flag records
 * whether class__ is a builder-owned mutable list, so appends never touch a list shared with a
 * message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  final class ClassTableBuilder extends ExtendableMessageBuilder
 {
  /**
   * Presence bits: 1 strings_, 2 qualifiedNames_, 4 packageInfo; 8 means class__ is a private
   * mutable copy rather than a list shared with a message.
   */
  public int bitField0_;
  public StringTable strings_;
  public QualifiedNameTable qualifiedNames_;
  public PackageMessage packageInfo;
  public List class__;

  @Override
  public final Builder mergeFrom(
      CodedInput input,
      Extensions extensionRegistry)
      throws InvalidProtoException {
    ClassTable parsedMessage = null;
    try {
      parsedMessage = (ClassTable) ClassTable.PARSER.parsePartial(input, extensionRegistry);
    } catch (InvalidProtoException e) {
      // On a parse failure the partially read message is still merged in the finally block before
      // the exception propagates.
      parsedMessage = (ClassTable) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeTable(parsedMessage);
      }
    }
    return this;
  }

  @Override
  public final AbstractBuilder mergeFromMessage(GeneratedMessage message) {
    mergeTable((ClassTable) message);
    return this;
  }

  @Override
  public final Built build() {
      ClassTable result = this.buildPartial();

    if (!result.isInitialized()) {
      throw new UninitializedException(result);
    } return result;
  }

  public final ClassTable buildPartial() {
    ClassTable result = new ClassTable(this, null);
    int from_bitField0_ = this.bitField0_;
    // Presence bits are carried over one by one; for example bitField0_ = 5 (strings and package
    // set) gives result.bitField0_ = 5, and the 8 flag is never copied because it only tracks list
    // ownership.
    int to_bitField0_ = 1;
    if ((from_bitField0_ & 1) != 1) {
      to_bitField0_ = 0;
    }
    result.strings_ = strings_;
    if ((from_bitField0_ & 2) == 2) {
      to_bitField0_ |= 2;
    }
    result.qualifiedNames_ = qualifiedNames_;
    if ((from_bitField0_ & 4) == 4) {
      to_bitField0_ |= 4;
    }
    result.package_ = packageInfo;
    // The list is wrapped read-only and the ownership flag cleared, so builder and message share
    // it; a later merge copies it before appending.
    if ((this.bitField0_ & 8) == 8) {
      class__ = Collections.unmodifiableList(class__);
      this.bitField0_ &= ~8;
    }
    result.class__ = class__;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  @Override
  public final Object clone() {
    // The copy starts from default instances and an empty list, then merges a partial build of
    // this builder; that buildPartial call also freezes this builder's class list.
    ClassTableBuilder builder = new ClassTableBuilder();
    builder.strings_ = StringTable.getDefaultInstance();
    builder.qualifiedNames_ = QualifiedNameTable.getDefaultInstance();
    builder.packageInfo = PackageMessage.getDefaultInstance();
    builder.class__ = Collections.EMPTY_LIST;
    builder.mergeTable(buildPartial());
    return builder;
  }

  public final void mergeTable(ClassTable other) {
    // The shared default instance is recognised by reference and merges to nothing.
    if (other == ClassTable.getDefaultInstance()) {
      return;
    }
    if (other.hasStrings()) {
      StringTable strings = other.getStrings();
      // A field already set to a non-default value is merged field by field through a sub-builder;
      // otherwise the incoming value simply replaces it.
      if ((bitField0_ & 1) == 1 && strings_ != StringTable.getDefaultInstance()) {
        StringTableBuilder builder = StringTable.newBuilder(strings_);
        builder.merge(strings);
        strings_ = builder.buildPartial();
      } else {
        strings_ = strings;
      }
      bitField0_ |= 1;
    }
    if (other.hasQualifiedNames()) {
      QualifiedNameTable qualifiedNames = other.getQualifiedNames();
      if ((bitField0_ & 2) == 2 && qualifiedNames_ != QualifiedNameTable.getDefaultInstance()) {
        QualifiedNameTableBuilder builder = QualifiedNameTable.newBuilder(qualifiedNames_);
        builder.merge(qualifiedNames);
        qualifiedNames_ = builder.buildPartial();
      } else {
        qualifiedNames_ = qualifiedNames;
      }
      bitField0_ |= 2;
    }
    if (other.hasPackage()) {
      PackageMessage otherPackage = other.getPackage();
      if ((bitField0_ & 4) == 4 && packageInfo != PackageMessage.getDefaultInstance()) {
        PackageMessageBuilder builder = PackageMessage.newBuilder(packageInfo);
        builder.merge(otherPackage);
        packageInfo = builder.buildPartial();
      } else {
        packageInfo = otherPackage;
      }
      bitField0_ |= 4;
    }
    if (!other.class__.isEmpty()) {
      // An empty builder list adopts the other message's list without copying and clears the 8
      // flag, so a later append copies first; a non-empty one is copied once into an ArrayList and
      // then extended, e.g. 2 existing plus 3 incoming gives 5.
      if (class__.isEmpty()) {
        class__ = other.class__;
        bitField0_ &= ~8;
      } else {
        if ((bitField0_ & 8) != 8) {
          class__ = new ArrayList<>(class__);
          bitField0_ |= 8;
        }
        class__.addAll(other.class__);
      }
    }
    // Extension fields and unknown fields of other are merged in after the known fields.
    mergeExtensionFields(other);
    unknownFields = unknownFields.concat(other.unknownFields);
  }
}
