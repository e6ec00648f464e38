/*
 * Maps a flat int index onto a list of int arrays, so each read or write splits the index into a
 * chunk number and an offset within that chunk.
 */
package unnamed;

import java.util.ArrayList;

// Stores values in int[] chunks of 768 entries each.
public final class ChunkedIntArray {
    public ArrayList chunks;

    /**
     * Index 1000 reads chunk 1, slot 232; the chunk for the index must already be in the list.
     */
    public final int getValue(int index) {
        return ((int[]) chunks.get(index / 768))[index % 768];
    }

    /**
     * Builds a lazily produced sequence whose values come from a ChunkValuesProducer bound to this
     * array.
     */
    public final LazySequence newIterator() {
        ChunkValuesProducer producer = new ChunkValuesProducer(this, null);
        return new LazySequence(producer, 2);
    }

    public final void setValue(int index, int value) {
        ((int[]) chunks.get(index / 768))[index % 768] = value;
    }
}
