/*
 * Gives element-with-count entries value equality, hashing and a text form based only on
 * getElement and getCount.
 */
package unnamed;

public abstract class MultisetEntry implements CountedElement {
   public MultisetEntry() {
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof CountedElement) {
         CountedElement entry = (CountedElement)other;
         // Any CountedElement can compare equal, not only subclasses, when the counts match and
         // DescriptorUtils.areEqual accepts the elements.
         if (this.getCount() == entry.getCount() && DescriptorUtils.areEqual(this.getElement(), entry.getElement())) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public int hashCode() {
      Object element = this.getElement();
      int elementHash;
      if (element == null) {
         elementHash = 0;
      } else {
         elementHash = element.hashCode();
      }

      // For element "a" (hash 97) with count 3 this gives 97 ^ 3 = 98. A null element hashes as 0.
      return elementHash ^ this.getCount();
   }

   @Override
   public String toString() {
      String text = String.valueOf(this.getElement());
      int count = this.getCount();
      // Count 1 prints the element alone, while count 3 of "a" prints "a x 3".
      if (count == 1) {
         return text;
      } else {
         StringBuilder builder = new StringBuilder(text.length() + 3);
         builder.append(text);
         builder.append(" x ");
         builder.append(count);
         return builder.toString();
      }
   }

   public MultisetEntry(int i) {
   }
}
