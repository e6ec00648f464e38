/*
 * Builds ExtensionMessage instances in the style of a protocol buffer builder, using bit 1 of
 * bitField0 to mark nameId as set and bit 2 to mark value as set. buildPartial copies the fields
 * and presence bits into a new message, and build also requires the result to be initialized.
 * Parsing and merging both go through mergeFromOption, which copies only the fields the source
 * reports as present.
 */
package unnamed;

import unnamed.ExtensionProtos.ExtensionMessage;

public final class ExtensionBuilder extends m33 implements m95 {
   /**
    * Bit 1 means nameId is set and bit 2 means value is set; mergeFromOption sets these bits and
    * buildPartial carries them over.
    */
   public int bitField0;
   public int nameId;
   public ExtensionMessage.ExtensionValue value;

   @Override
   public final j95 build() {
      ExtensionMessage result = this.buildPartial();
      if (!result.isInitialized()) {
         throw new ds8(result);
      }
      return result;
   }

   /**
    * Builds an ExtensionMessage from the current fields without checking that it is initialized.
    */
   public final ExtensionMessage buildPartial() {
      ExtensionMessage result = new ExtensionMessage(this, null);
      int bitField0 = this.bitField0;
      int to_bitField0 = 0;

      // Fields are copied whether or not their bit is set; only the presence bits are filtered.
      // For example, bitField0 3 gives the message bits 1 and 2.
      if((bitField0 & 1) == 1)
         to_bitField0 = 0 | 1;

      result.nameId_ = this.nameId;

      if((bitField0 & 2) == 2)
         to_bitField0 |= 2;

      result.value_ = this.value;
      result.bitField0_ = to_bitField0;

      return result;
   }

   @Override
   public final g95 G(vy0 input, aj2 extensionRegistry) throws iu3 {
      ExtensionMessage parsedMessage = null;

      try {
         parsedMessage = (ExtensionMessage) ExtensionMessage.PARSER.a(input, extensionRegistry);
      } catch (iu3 e) {
         // When parsing fails, the partly read message is still merged in the finally block before
         // the exception propagates.
         parsedMessage = (ExtensionMessage) e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeFromOption(parsedMessage);
         }
      }

      return this;
   }

   public final void mergeFromOption(ExtensionMessage other) {
      if (other == ExtensionMessage.getDefaultInstance()) {
         return;
      }

      if (other.hasNameId()) {
         int nameId = other.getNameId();
         this.bitField0 |= 1;
         this.nameId = nameId;
      }

      if (other.hasValue()) {
         ExtensionMessage.ExtensionValue extensionValue = other.getValue();
         // When this builder already holds a non-default value, the incoming value is merged into
         // it field by field instead of replacing it.
         if ((this.bitField0 & 2) == 2 && this.value != ExtensionMessage.ExtensionValue.getDefaultInstance()) {
            ExtensionValueBuilder extensionValueBuilder = ExtensionMessage.ExtensionValue.newBuilder(this.value);
            extensionValueBuilder.mergeValue(extensionValue);
            this.value = extensionValueBuilder.buildPartial();
         } else {
            this.value = extensionValue;
         }
         this.bitField0 |= 2;
      }

      this.unknownFields = this.unknownFields.d(other.unknownFields);
   }

   @Override
   public final m33 a(b43 other) {
      this.mergeFromOption((ExtensionMessage) other);
      return this;
   }

   @Override
   public final Object clone() {
      ExtensionBuilder that = new ExtensionBuilder();
      // The clone starts from the default value and merges a partial build of this builder, which
      // copies the set fields and the unknown fields.
      that.value = ExtensionMessage.ExtensionValue.getDefaultInstance();
      that.mergeFromOption(this.buildPartial());
      return that;
   }
}
