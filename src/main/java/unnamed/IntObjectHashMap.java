package unnamed;

/**
 * Open-addressing map from int keys to objects. Each long packs eight one-byte slot controls; a
 * full slot's byte is below 0x80 and holds a 7-bit hash tag.
 */
public abstract class IntObjectHashMap {
    public Object[] values;
    public long[] controlBytes;
    public int size;
    public int mask;
    public int[] keys;

    @Override
    public final String toString() {
        // An empty map returns early and never touches the control array.
        final int size = this.size;
        if (size == 0) {
            return "{}";
        }

        final StringBuilder sb = new StringBuilder().append('{');
        final int[] keys = this.keys;
        final Object[] values = this.values;

        final long[] controlBytes = this.controlBytes;
        final int len = controlBytes.length;
        final int lastGroupIndex = len - 2;
        int n = 0;

        for (int i = 0; i <= lastGroupIndex; ++i) {

            long g = controlBytes[i];

            // Skip groups that hold only empty or deleted slots.
            if ((g & ~(g << 7) & 0x8080808080808080L) != -0x7f7f7f7f7f7f7f80L) {
                // Only seven slots are read from the last group.
                int k = ~(i - lastGroupIndex) >>> 31;
                int t = 8 - k;
                for (int j = 0; j < t; ++j) {

                    // A control byte below 0x80 marks a full slot.
                    if ((g & 0xFF) < 128) {
                        // Slot number is group * 8 + byte position, for example group 2, byte 3
                        // gives slot 19.
                        int index = (i << 3) + j;

                        final var k2 = keys[index];
                        var v = values[index];
                        sb.append(k2).append('=');
                        // A map stored as its own value prints as a marker rather than recursing
                        // forever.
                        if (v == this) {
                            v = "(this)";
                        }
                        sb.append(v);
                        // n counts printed entries, so the separator goes only between entries.
                        if (++n < size) {
                            sb.append(',').append(' ');
                        }
                    }

                    // Only the low byte is tested, so the sign bits an arithmetic shift brings in
                    // never matter within eight steps.
                    g = g >> 8;
                }
                if (t != 8) {
                    break;
                }
            }
        }
        return sb.append('}').toString();
    }

    public final boolean containsKey(int e) {
        // The scrambled key supplies the slot tag from its low 7 bits and the start slot from the
        // rest.
        int single = Integer.hashCode(e) * -862048943;
        int hash = single ^ (single << 16);
        int tag = hash & 0x7F;
        int mask = this.mask;

        // Indexes are kept within 0..mask by the mask.
        int index = hash >>> 7 & mask;
        int step = 0;
        for (; ; ) {
            long[] controlBytes = this.controlBytes;
            long base = controlBytes[(index >> 3)];
            int offset = (index & 7) << 3;
            // The following word is always read, so the array needs one word past the group
            // holding any index.
            long next = controlBytes[(index >> 3) + 1];
            // Gathers eight control bytes starting at slot index across two words. For index 13
            // this is word 1 >>> 40 | word 2 << 24. When offset is 0, Java masks the shift by 64
            // to 0, so the sign mask clears the second term.
            long bytes = base >>> offset | next << (64 - offset) & -((long) offset) >> 63;

            // XOR with the tag repeated in every byte turns matching bytes into zero.
            long match = bytes ^ (0x0101010101010101L * tag);
            // Here, `0x80` tags match positions, if any.
            long result = (match - 0x0101010101010101L) & ~match & 0x8080808080808080L;

            for (; ; ) {
                if (result != 0) {
                    // The lowest flagged byte comes first; its bit position / 8 is the distance
                    // from index.
                    int offset2 = Long.numberOfTrailingZeros(result) >> 3;
                    int foundIndex = (index + offset2) & mask;

                    // Entry found.
                    if (keys[foundIndex] == e) {
                        return true;
                    }

                    // It could be a matching hash, but equality check failed.
                    result = result & (result - 1);
                    continue;
                }

                // If empty control bytes were found, probe sequence should stop.
                if ((bytes & (~bytes << 6) & 0x8080808080808080L) != 0) {
                    return false;
                }

                // The probe sequence is incremented until a hole or the entry is found.
                step += 8;
                index = (index + step) & mask;
                break;
            }
        }
    }

    public final Object get(int e) {
        int single = Integer.hashCode(e) * -862048943;
        int hash = single ^ (single << 16);
        int tag = hash & 0x7F;
        int mask = this.mask;

        int index = hash >>> 7 & mask;
        int step = 0;
        for (; ; ) {
            long[] controlBytes = this.controlBytes;
            long base = controlBytes[(index >> 3)];
            int offset = (index & 7) << 3;
            long next = controlBytes[(index >> 3) + 1];
            long bytes = base >>> offset | next << (64 - offset) & -((long) offset) >> 63;

            long match = bytes ^ (0x0101010101010101L * tag);
            // Here, `0x80` tags match positions, if any.
            long result = (match - 0x0101010101010101L) & ~match & 0x8080808080808080L;

            for (; ; ) {
                if (result != 0) {
                    int offset2 = Long.numberOfTrailingZeros(result) >> 3;
                    int foundIndex = (index + offset2) & mask;

                    // Entry found.
                    if (keys[foundIndex] == e) {
                        return values[foundIndex];
                    }

                    // It could be a matching hash, but equality check failed.
                    result = result & (result - 1);
                    continue;
                }

                // If empty control bytes were found, probe sequence should stop.
                if ((bytes & (~bytes << 6) & 0x8080808080808080L) != 0) {
                    return null;
                }

                // The probe sequence is incremented until a hole or the entry is found.
                step += 8;
                index = (index + step) & mask;
                break;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IntObjectHashMap m)) {
            return false;
        }
        // Sizes match, so finding every entry of this map in m with an equal value proves
        // equality.
        if (m.size != size) {
            return false;
        }

        final int[] keys = this.keys;
        final Object[] values = this.values;

        final long[] controlBytes = this.controlBytes;
        final int len = controlBytes.length;
        final int lastGroupIndex = len - 2;

        for (int i = 0; i <= lastGroupIndex; ++i) {

            long g = controlBytes[i];

            // Skip groups that hold only empty or deleted slots.
            if ((g & ~(g << 7) & 0x8080808080808080L) != -0x7f7f7f7f7f7f7f80L) {
                // Only seven slots are read from the last group.
                int k = ~(i - lastGroupIndex) >>> 31;
                int t = 8 - k;
                for (int j = 0; j < t; ++j) {

                    // A control byte below 0x80 marks a full slot.
                    if ((g & 0xFF) < 128) {
                        int k2 = keys[(i << 3) + j];
                        var v2 = values[(i << 3) + j];

                        // Non-null values are compared with equals on this map's value.
                        if (v2 != null) {
                            if (!v2.equals(m.get(k2))) {
                                return false;
                            }
                        }
                        // A null value must match a present key holding null.
                        else if (m.get(k2) != null || !m.containsKey(k2)) {
                            return false;
                        }
                    }

                    g = g >> 8;
                }
                // The last group has just been read, so every entry matched.
                if (t != 8) {
                    return true;
                }
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;

        final int[] keys = this.keys;
        final Object[] values = this.values;

        final long[] controlBytes = this.controlBytes;
        final int len = controlBytes.length;
        final int lastGroupIndex = len - 2;

        for (int i = 0; i <= lastGroupIndex; ++i) {

            long g = controlBytes[i];

            // Skip groups that hold only empty or deleted slots.
            if ((g & ~(g << 7) & 0x8080808080808080L) != -0x7f7f7f7f7f7f7f80L) {
                // Only seven slots are read from the last group.
                int k = ~(i - lastGroupIndex) >>> 31;
                int t = 8 - k;
                for (int j = 0; j < t; ++j) {

                    // A control byte below 0x80 marks a full slot.
                    if ((g & 0xFF) < 128) {
                        int k2 = keys[(i << 3) + j];
                        var v2 = values[(i << 3) + j];

                        // The sum is order-independent, so the slot layout and the insertion
                        // history do not affect the result.
                        result += Integer.hashCode(k2) ^ ((v2 == null) ? 0 : v2.hashCode());
                    }

                    g = g >> 8;
                }
                if (t != 8) {
                    return result;
                }
            }
        }
        return result;
    }
}
