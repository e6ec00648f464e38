/*
 * Immutable value pairing a time string with a content offset. Equality, hashing and the text form
 * all use both fields, and time must be non-null because equals and hashCode call methods on it.
 */
package unnamed;

public final class GridSizedTime {
   public final String time;
   public final int contentOffset;

  public GridSizedTime(String time, int contentOffset) {
      this.time = time;
      this.contentOffset = contentOffset;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (other instanceof GridSizedTime && this.time.equals(((GridSizedTime)other).time) && this.contentOffset == ((GridSizedTime)other).contentOffset) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // A time of "a" (hash 97) with offset 5 gives 97 × 31 + 5 = 3012.
      return Integer.hashCode(this.contentOffset) + this.time.hashCode() * 31;
   }

   @Override
  public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GridSizedTime(time=");
      builder.append(this.time);
      builder.append(", contentOffset=");
      builder.append(this.contentOffset);
      builder.append(")");
      return builder.toString();
   }
}
