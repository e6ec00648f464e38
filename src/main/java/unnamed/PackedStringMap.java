/*
 * Maps key ranges of a TextBuffer to value ranges, using open addressing with linear probing in a
 * pooled ChunkedIntArray. put grows the table when it is three-quarters full, then rehashes every
 * old slot into a larger pooled table. get hashes a String with the same CharSequenceUtils.hash
 * that put applies to the buffer range, so equal text finds the same slot. Repeated keys get new
 * slots linked through the sixth int.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Open-addressing map over ranges of a text buffer. Each slot takes six ints:
 * hash, key start, key end, value start, value end and the next slot holding the same key.
 */
public final class PackedStringMap {

    public final TextBuffer sequence;

    /**
     * Number of filled slots; put compares it against the count after a rehash.
     */
    public int size;

    /**
     * Slot count, not int count. It starts at 0, so the first put always grows the table.
     */
    public int capacity;

    public ChunkedIntArray table;

    public PackedStringMap(TextBuffer textBuffer) {
        this.sequence = textBuffer;
        this.table = (ChunkedIntArray) Pools.arrayPool.acquire();
    }

    public final TextSlice get(String str) {
        // This guard also avoids taking the remainder by a capacity of 0.
        if (this.size == 0) {
            return null;
        }
        int index = Math.abs(CharSequenceUtils.hash(str, 0, str.length())) % this.capacity;
        while (true) {
            int slot = index * 6;
            // A hash field of -1 marks an empty slot and ends the probe with no match.
            if (this.table.get(slot) == -1) {
                return null;
            }
            // The first matching slot reached is returned, so a later put of the same key does not
            // change what get returns.
            if (keyMatches(str, slot)) {
                return valueAt(slot);
            }
            index++;
            index %= this.capacity;
        }
    }

    public final boolean keyMatches(CharSequence other, int index) {
        return CharSequenceUtils.regionEquals(this.sequence, this.table.get(index + 1), this.table.get(index + 2), other);
    }

    public final void put(int keyStart, int keyEnd, int valueStart, int valueEnd) {
        int oldSize = this.size;
        // Growth happens at 75% load. With capacity 128, the 97th put sees size 96 ≥ 96 and
        // triggers it.
        if (oldSize >= this.capacity * 0.75d) {
            ChunkedIntArray oldTable = this.table;
            this.size = 0;
            // Capacity grows from 0 to 128, then from 128 to 384 (128 | 256), then from 384 to
            // 896.
            this.capacity = 128 | (this.capacity << 1);
            ChunkedIntArray newTable = (ChunkedIntArray) Pools.arrayPool.acquire();
            // The new table gets about twice the old number of chunks, plus one. This makes room
            // for the larger slot range.
            int chunkCount = (oldTable.chunks.size() * 2) | 1;
            for (int i = 0; i < chunkCount; i++) {
                newTable.chunks.add(Pools.chunkPool.acquire());
            }
            this.table = newTable;
            // The iterator yields the int offset of each filled slot. The fields at +1 to +4 are
            // re-put, and this recursion cannot grow the table again because size was reset to 0.
            SequenceIterator iterator = Sequences.iterator((Function2) oldTable.newIterator().block);
            while (iterator.hasNext()) {
                int slot = ((Number) iterator.next()).intValue();
                put(oldTable.get(slot + 1), oldTable.get(slot + 2), oldTable.get(slot + 3), oldTable.get(slot + 4));
            }
            Pools.arrayPool.release(oldTable);
            // After rehashing, the slot count must equal the count before growth.
            if (oldSize != this.size) {
                IllegalStateHelper.failRequirement("Failed requirement.");
                return;
            }
        }
        TextBuffer textBuffer = this.sequence;
        int hash = Math.abs(CharSequenceUtils.hash(textBuffer, keyStart, keyEnd));
        CharSequence key = textBuffer.subSequence(keyStart, keyEnd);
        int index = hash % this.capacity;
        int previous = -1;
        while (true) {
            int slot = index * 6;
            // The key is stored as a range into the buffer and not copied. The buffer text must
            // stay unchanged for later matches.
            if (this.table.get(slot) == -1) {
                this.table.setValue(slot, hash);
                this.table.setValue(slot + 1, keyStart);
                this.table.setValue(slot + 2, keyEnd);
                this.table.setValue(slot + 3, valueStart);
                this.table.setValue(slot + 4, valueEnd);
                this.table.setValue(slot + 5, -1);
                if (previous != -1) {
                    // When the same key was already seen along the probe, the last matching slot's
                    // link field points to this new slot, which chains the duplicates.
                    this.table.setValue((previous * 6) + 5, index);
                }
                this.size++;
                return;
            }
            if (keyMatches(key, slot)) {
                previous = index;
            }
            index++;
            index %= this.capacity;
        }
    }

    /**
     * The argument is a slot's int offset (index * 6), not a slot index.
     */
    public final TextSlice valueAt(int startIndex) {
        return (TextSlice) this.sequence.subSequence(this.table.get(startIndex + 3), this.table.get(startIndex + 4));
    }

    public final void clear() {
        this.size = 0;
        // With capacity 0, the next put rebuilds the table at 128 slots.
        this.capacity = 0;
        ObjectPool pool = Pools.arrayPool;
        pool.release(this.table);
        this.table = (ChunkedIntArray) pool.acquire();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        ReusablePool reusablePool = Pools.chunkPool;
        SequenceIterator iterator = Sequences.iterator((Function2) this.table.newIterator().block);
        while (iterator.hasNext()) {
            int slot = ((Number) iterator.next()).intValue();
            // Each filled slot is written as "key => value" followed by a newline.
            sb.append((CharSequence) "");
            sb.append((TextSlice) this.sequence.subSequence(this.table.get(slot + 1), this.table.get(slot + 2)));
            sb.append((CharSequence) " => ");
            sb.append(valueAt(slot));
            sb.append((CharSequence) "\n");
        }
        return sb.toString();
    }
}
