/*
 * Implements the read side of an open-addressing hash set that stores elements in values and one
 * control byte per slot packed eight to a long in keys. contains hashes the element into a 7-bit
 * tag and a start slot, then scans eight control bytes at a time for tag matches, compares
 * candidates with ValueUtils.areEqual and probes further groups with a growing step until a group
 * holds an empty marker. equals, hashCode and toString all walk the control words group by group
 * and visit only slots whose control byte is below 128. mask must be one less than the slot count,
 * and keys must hold at least one word beyond the last probed group, because contains reads the
 * following word.
 */
package unnamed;

public abstract class ObjectHashSetBase {
   public long[] keys;
   public Object[] values;
   public int mask;
   public int size;

   public final boolean contains(Object element) {
      // A null element hashes to 0, so null can be stored and looked up like any other element.
      int hash = (element != null ? element.hashCode() : 0) * -862048943;
      int spread = hash ^ hash << 16;
      int hashTag = spread & 0x7f;
      int mask = this.mask;
      // The low 7 bits of the spread hash become the tag compared against control bytes, and the
      // remaining bits, masked, pick the first slot to probe.
      int probeOffset = spread >>> 7 & mask;
      int probeStep = 0;

      while (true) {
         long[] keys = this.keys;
         int wordIndex = probeOffset >> 3;
         int shift = (probeOffset & 7) << 3;
         long low = keys[wordIndex] >>> shift;
         // group of 8 control bytes starting at the probe offset
         long group = keys[wordIndex + 1] << 64 - shift & -(long)shift >> 63 | low;
         long tagBits = hashTag * 72340172838076673L ^ group;
         // Each byte of matches has its high bit set where the control byte equals the tag;
         // matches can be false positives, so every candidate is checked against values below.
         long matches = ~tagBits & tagBits - 72340172838076673L & 0x8080808080808080L;

         while (true) {
            int slot;
            if (matches != 0L) {
               // The lowest set bit gives the byte index within the group (bit position divided by
               // 8), which is added to probeOffset and wrapped with mask to get the slot.
               slot = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & mask;
               if (!ValueUtils.areEqual(this.values[slot], element)) {
                  matches &= matches - 1L;
                  continue;
               }
            } else {
               // no empty slot in this group: keep probing
               if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                  // The step grows by 8 on each miss, so the offsets advance by 8, then 16, then
                  // 24 slots, and so on, wrapping with mask.
                  probeStep += 8;
                  probeOffset = probeOffset + probeStep & mask;
                  break;
               }

               slot = -1;
            }

            return slot >= 0;
         }
      }
   }

   public final boolean isEmpty() {
      return this.size == 0;
   }

   public final boolean isNotEmpty() {
      return this.size != 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }

      if (!(other instanceof ObjectHashSetBase)) {
         return false;
      }

      ObjectHashSetBase otherSet = (ObjectHashSetBase)other;
      // Sets of different size are unequal; with equal sizes it is enough to check that every
      // element here is contained in the other set.
      if (otherSet.size != this.size) {
         return false;
      }

      Object[] values = this.values;
      long[] keys = this.keys;
      int lastGroup = keys.length - 2;
      if (lastGroup >= 0) {
         int group = 0;

         while (true) {
            long controlBytes = keys[group];
            if ((~controlBytes << 7 & controlBytes & 0x8080808080808080L) != -9187201950435737472L) {
               // Gives 8 for every group before lastGroup and 7 for lastGroup: when group equals
               // lastGroup the difference is 0, its complement is -1, and the unsigned shift
               // yields 1.
               int slotCount = 8 - (~(group - lastGroup) >>> 31);

               for (int slot = 0; slot < slotCount; slot++) {
                  // a control byte below 0x80 marks an occupied slot
                  if ((0xffL & controlBytes) < 128L && !otherSet.contains(values[(group << 3) + slot])) {
                     return false;
                  }

                  controlBytes >>= 8;
               }

               if (slotCount != 8) {
                  return true;
               }
            }

            if (group == lastGroup) {
               return true;
            }

            group++;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int hash = this.mask * 31 + this.size;
      Object[] values = this.values;
      long[] keys = this.keys;
      int lastGroup = keys.length - 2;
      if (lastGroup >= 0) {
         int group = 0;

         while (true) {
            long controlBytes = keys[group];
            if ((~controlBytes << 7 & controlBytes & 0x8080808080808080L) != -9187201950435737472L) {
               int slotCount = 8 - (~(group - lastGroup) >>> 31);

               for (int slot = 0; slot < slotCount; slot++) {
                  if ((0xffL & controlBytes) < 128L) {
                     Object element = values[(group << 3) + slot];
                     // An element equal to the set itself is skipped, so a set that contains
                     // itself does not recurse into its own hashCode.
                     if (!ValueUtils.areEqual(element, this)) {
                        hash += element != null ? element.hashCode() : 0;
                     }
                  }

                  controlBytes >>= 8;
               }

               if (slotCount != 8) {
                  return hash;
               }
            }

            if (group == lastGroup) {
               return hash;
            }

            group++;
         }
      }

      return hash;
   }

   @Override
   public final String toString() {
      // Each element is rendered through ElementFormatter built with this set, and elements are
      // joined with ", " inside square brackets.
      ValueMapper formatter = new ElementFormatter(this);
      StringBuilder builder = new StringBuilder();
      builder.append((CharSequence)"[");
      Object[] values = this.values;
      long[] keys = this.keys;
      int lastGroup = keys.length - 2;
      if (lastGroup >= 0) {
         int group = 0;
         int written = 0;

         while (true) {
            long controlBytes = keys[group];
            if ((~controlBytes << 7 & controlBytes & 0x8080808080808080L) != -9187201950435737472L) {
               int slotCount = 8 - (~(group - lastGroup) >>> 31);

               for (int slot = 0; slot < slotCount; slot++) {
                  if ((0xffL & controlBytes) < 128L) {
                     Object element = values[(group << 3) + slot];
                     if (written == -1) {
                        builder.append((CharSequence)"...");
                        return builder.toString();
                     }

                     if (written != 0) {
                        builder.append((CharSequence)", ");
                     }

                     builder.append((CharSequence)formatter.invoke(element));
                     written++;
                  }

                  controlBytes >>= 8;
               }

               if (slotCount != 8) {
                  break;
               }
            }

            if (group == lastGroup) {
               break;
            }

            group++;
         }
      }

      builder.append((CharSequence)"]");
      return builder.toString();
   }
}
