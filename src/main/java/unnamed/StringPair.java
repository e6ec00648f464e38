/*
 * A string pair with value equality, where the first string passes through
 * StringNormalizer.normalize before storage and the second is kept as given.
 */
package unnamed;

import java.util.Objects;

public final class StringPair {
   public final String first;
   public final String second;

   static {
      // Runs once, before the first pair is built.
      StringNormalizer.preload(0);
      StringNormalizer.preload(1);
   }

   public StringPair(String first, String second) {
      this.first = StringNormalizer.normalize(first);
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // Requires an exact class match, so pairs compare equal only with StringPair instances.
      if (other != null && StringPair.class == other.getClass()) {
         StringPair pair = (StringPair) other;
         if (Objects.equals(this.first, pair.first) && Objects.equals(this.second, pair.second)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // A null first contributes 0 to the hash.
      return this.second.hashCode() * 31 + (this.first != null ? this.first.hashCode() : 0);
   }
}
