/*
 * Keeps protobuf-style fields that a message did not recognise, as parallel tag and value arrays
 * filled in arrival order by storeField. It writes them out or measures them by switching on each
 * tag's wire type, and groups recurse into nested instances for both. Appends are gated by the
 * mutable flag, and the shared defaultInstance is empty and immutable. getSerializedSize caches
 * its total in memoizedSize. equals and hashCode read only the first count entries, so spare array
 * capacity never affects them.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Append-only list of raw (tag, value) pairs. Each tag holds the field number in its upper bits
 * and the wire type in its low 3 bits. The value type depends on the wire type: Long for 0 and 1,
 * zl9 for 2, nested UnknownFieldSetLite for 3, Integer for 5.
 */
public final class UnknownFieldSetLite {
    /**
     * Zero-length arrays and mutable false, so any storeField on it goes to
     * IllegalStateHelper.fail.
     */
    public static final UnknownFieldSetLite defaultInstance = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    public int count;
    public boolean mutable;
    /**
     * -1 marks the size as not yet computed.
     */
    public int memoizedSize = -1;
    /**
     * Only indices below count are meaningful; after growth the arrays may be longer.
     */
    public int[] tags;
    public Object[] values;

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSetLite newMutableInstance() {
        // Starts with room for 8 entries before ensureCapacity has to grow the arrays.
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    public final void writeTo(PayloadHolder2 payloadHolder2) throws IOException {
        jm9 output = (jm9) payloadHolder2.payload;
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object value = this.values[i];
                // Example: tag 13 splits into wire type 13 & 7 = 5 and field number 13 >>> 3 = 1,
                // so its Integer value goes out through output.g(1, value).
                int wireType = tag & 7;
                int fieldNumber = tag >>> 3;
                if (wireType == 0) {
                    output.h(fieldNumber, ((Long) value).longValue());
                } else {
                    if (wireType == 1) {
                        output.i(fieldNumber, ((Long) value).longValue());
                    } else if (wireType == 2) {
                        output.l(fieldNumber, (zl9) value);
                    } else if (wireType == 3) {
                        // group start and end tags
                        output.d(fieldNumber, 3);
                        ((UnknownFieldSetLite) value).writeTo(payloadHolder2);
                        output.d(fieldNumber, 4);
                    } else if (wireType == 5) {
                        output.g(fieldNumber, ((Integer) value).intValue());
                    } else {
                        // An unknown wire type reports the error and stops, leaving the later
                        // entries unwritten.
                        ErrorReporter.report(new gn9("Protocol message tag had invalid wire type."));
                        return;
                    }
                }
            }
        }
    }

    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size == -1) {
            size = 0;
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                int tagSize;
                int valueSize;
                if (wireType != 0) {
                    int fieldSize;
                    if (wireType == 1) {
                        ((Long) this.values[i]).getClass();
                        // The tag size is jm9.b of the field number with the wire-type bits
                        // zeroed; a Long value adds a fixed 8 bytes.
                        fieldSize = jm9.b(fieldNumber << 3) + 8;
                        size = fieldSize + size;
                        continue;
                    }
                    if (wireType == 2) {
                        zl9 bytes = (zl9) this.values[i];
                        int bytesTagSize = jm9.b(fieldNumber << 3);
                        int length = bytes.zzb();
                        // The tag size and the payload length are combined through
                        // SizeAccumulator.add into the running total.
                        size = SizeAccumulator.add(length, length, bytesTagSize, size);
                        continue;
                    }
                    if (wireType != 3) {
                        if (wireType != 5) {
                            // On an unknown wire type the method returns 0 without caching it, so
                            // the next call recomputes.
                            UWLogger.log(new gn9("Protocol message tag had invalid wire type."));
                            return 0;
                        }
                        ((Integer) this.values[i]).getClass();
                        // An Integer value adds a fixed 4 bytes; for example, tag 13 adds jm9.b(8)
                        // + 4.
                        fieldSize = jm9.b(fieldNumber << 3) + 4;
                        size = fieldSize + size;
                        continue;
                    }
                    // a group is framed by a start and an end tag
                    int groupTagSize = jm9.b(fieldNumber << 3);
                    tagSize = groupTagSize + groupTagSize;
                    // Reuses the nested set's cached size when it has already been computed.
                    valueSize = ((UnknownFieldSetLite) this.values[i]).getSerializedSize();
                } else {
                    long value = (Long) this.values[i];
                    tagSize = jm9.b(fieldNumber << 3);
                    // Wire type 0 values are sized by jm9.c of the Long rather than by a fixed
                    // width.
                    valueSize = jm9.c(value);
                }
                size = valueSize + tagSize + size;
            }
            // Cached so that repeat calls, including those from enclosing groups, skip the loop.
            this.memoizedSize = size;
        }
        return size;
    }

    public final void storeField(int tag, Object value) {
        // Appending to an immutable instance fails through IllegalStateHelper.fail and stores
        // nothing.
        if (!this.mutable) {
            IllegalStateHelper.fail();
            return;
        }
        // Grows first so that index count is valid in both arrays.
        ensureCapacity(this.count + 1);
        int[] tagArray = this.tags;
        int index = this.count;
        tagArray[index] = tag;
        this.values[index] = value;
        this.count = index + 1;
    }

    public final void ensureCapacity(int minCapacity) {
        int length = this.tags.length;
        if (minCapacity > length) {
            int currentCount = this.count;
            // Grows by half the current count: count 8 needing 9 slots gives 12. If that still
            // falls short, the requested size is used instead, and the capacity is never less than
            // 8.
            int grown = (currentCount / 2) + currentCount;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(this.tags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite other = (UnknownFieldSetLite) obj;
        int size = this.count;
        // The counts must match before entries are compared pairwise, tags first and then values
        // with equals.
        if (size == other.count) {
            int[] ownTags = this.tags;
            int[] otherTags = other.tags;
            for (int i = 0; i < size; i++) {
                if (ownTags[i] != otherTags[i]) {
                    return false;
                }
            }
            Object[] ownValues = this.values;
            Object[] otherValues = other.values;
            int valueCount = this.count;
            for (int i = 0; i < valueCount; i++) {
                if (!ownValues[i].equals(otherValues[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // 527 is 17 * 31, the seed of the usual multiply-by-31 scheme, folded together with count.
        int countHash = this.count + 527;
        int[] tagArray = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int i = 0; i < this.count; i++) {
            tagsHash = (tagsHash * 31) + tagArray[i];
        }
        // Tags and values are hashed separately from seed 17 and then combined with the count.
        // This stays consistent with equals, since both read only the first count entries.
        int combined = ((countHash * 31) + tagsHash) * 31;
        Object[] valueArray = this.values;
        int valueCount = this.count;
        for (int i = 0; i < valueCount; i++) {
            valuesHash = (valuesHash * 31) + valueArray[i].hashCode();
        }
        return combined + valuesHash;
    }
}
