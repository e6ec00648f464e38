/*
 * Lets an ObjectEncoder write exactly one value. The first writeString or writeBoolean sets
 * valueWritten and passes writer, value and nested to the encoder; any second write throws
 * CryptoException. The constructor leaves writer unset, so it must be assigned before the first
 * write.
 */
package unnamed;

import java.io.IOException;

public final class SingleValueEncoderContext implements ValueEncoderContext {
   public final ObjectEncoder encoder;
   public ValueWriter writer;
   public boolean valueWritten = false;
   public boolean nested = false;

   public SingleValueEncoderContext(ObjectEncoder encoder) {
      this.encoder = encoder;
   }

   @Override
   public final ValueEncoderContext writeString(String value) throws IOException {
      if (this.valueWritten) {
         throw new CryptoException("Cannot encode a second value in the ValueEncoderContext");
      } else {
         this.valueWritten = true;
         this.encoder.writeString(this.writer, value, this.nested);
         return this;
      }
   }

   @Override
   public final ValueEncoderContext writeBoolean(boolean value) throws IOException {
      if (this.valueWritten) {
         throw new CryptoException("Cannot encode a second value in the ValueEncoderContext");
      } else {
         this.valueWritten = true;
         // The boolean goes to the encoder as 1 or 0.
         this.encoder.writeBoolean(this.writer, value ? 1 : 0, this.nested);
         return this;
      }
   }
}
