/*
 * HPACK header decoder over a tk6 source. readInt decodes prefixed integers, and readByteString
 * reads string literals, Huffman-decoding them through the li3 tree when flagged. The dynamic
 * table is filled from the array's end toward index 0, so the newest entry sits at nextHeaderIndex
 * + 1. insertIntoDynamicTable keeps the summed field c within maxDynamicTableByteCount by evicting
 * from the high end through evictToRecoverBytes, and doubles the array when it is full.
 * getHeaderAt maps indices beyond the static table fd3.a onto this array.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class HpackReader {
    public final tk6 source;
    /**
     * Defaults to 4096; an insert evicts entries until the running total of their c fields plus
     * the new one fits.
     */
    public int maxDynamicTableByteCount;
    /**
     * Every inserted entry is appended here, including one too large to enter the table.
     */
    public final ArrayList headerEntries;
    public ga3[] dynamicTable;
    public int nextHeaderIndex;
    public int dynamicTableCount;
    public int dynamicTableByteCount;

    public HpackReader(wd3 source) {
        this.source = new tk6(source);
        this.maxDynamicTableByteCount = 4096;
        this.headerEntries = new ArrayList();
        this.dynamicTable = new ga3[8];
        // Next free slot; it starts at the last index because the table grows downward.
        this.nextHeaderIndex = 7;
    }

    /**
     * Walks from the highest slot, subtracting each entry's c until enough is recovered, then
     * shifts the surviving entries up by the removed count. Example: table length 8, c values 40,
     * 50, 60 in slots 5 to 7, 70 to recover: slots 7 and 6 go, slot 5 moves to 7, nextHeaderIndex
     * becomes 6, and 2 is returned. insertIntoDynamicTable never asks for more than
     * dynamicTableByteCount, so the walk stops before the free slot.
     */
    public final int evictToRecoverBytes(int bytesToRecover) {
        var removedEntryCount = 0;
        if (bytesToRecover > 0) {
            var i = this.dynamicTable.length - 1;
            var j = this.nextHeaderIndex;
            while (true) {
                if (i < j || bytesToRecover <= 0) break;
                var table = this.dynamicTable;
                bytesToRecover -= table[i].c;
                this.dynamicTableByteCount -= table[i].c;
                --this.dynamicTableCount;
                ++removedEntryCount;
                --i;
            }
            System.arraycopy(this.dynamicTable, j + 1, this.dynamicTable, j + 1 + removedEntryCount, this.dynamicTableCount);
            this.nextHeaderIndex += removedEntryCount;
        }

        return removedEntryCount;
    }

    public final wi0 getHeaderAt(int index) throws IOException {
        wi0 result = null;
        if (index >= 0) {
            ga3[] staticTable = fd3.a;
            if (index <= staticTable.length - 1) {
                result = staticTable[index].a;
                return result;
            }
        }

        // Example: with a static table of length L, index L maps to nextHeaderIndex + 1, the
        // newest dynamic entry. The error message reports the index plus one.
        var dynamicTableIndex = this.nextHeaderIndex + 1 + (index - fd3.a.length);
        if (dynamicTableIndex >= 0 && dynamicTableIndex < this.dynamicTable.length) {
            result = this.dynamicTable[dynamicTableIndex].a;
        } else {
            throw new IOException("Header index too large " + (index + 1));
        }
        return result;
    }

    public final void insertIntoDynamicTable(ga3 entry) {
        this.headerEntries.add(entry);
        var delta = entry.c;
        var maximumSize = this.maxDynamicTableByteCount;
        // An entry whose c exceeds the maximum is not stored; the counters are zeroed and
        // nextHeaderIndex reset instead.
        if (delta > maximumSize) {
            nt.k0(this.dynamicTable, (Object)null);
            this.nextHeaderIndex = this.dynamicTable.length - 1;
            this.dynamicTableCount = 0;
            this.dynamicTableByteCount = 0;
        } else {
            this.evictToRecoverBytes(this.dynamicTableByteCount + delta - maximumSize);
            // Growth happens only when the table is completely full. The old array is copied into
            // the upper half of the doubled one, which keeps entry order and leaves the next write
            // at the old length minus one.
            if (this.dynamicTableCount + 1 > this.dynamicTable.length) {
                var doubled = new ga3[this.dynamicTable.length * 2];
                System.arraycopy(this.dynamicTable, 0, doubled, this.dynamicTable.length, this.dynamicTable.length);
                this.nextHeaderIndex = this.dynamicTable.length - 1;
                this.dynamicTable = doubled;
            }

            this.dynamicTable[this.nextHeaderIndex--] = entry;
            ++this.dynamicTableCount;
            this.dynamicTableByteCount += delta;
        }
    }

    public final wi0 readByteString() {
        // Read the length as a 7-bit prefixed int; the high bit marks Huffman coding.
        var source = this.source;
        var inHex = source.readByte();
        var emptyBytes = le9.a;
        var huffmanDecode = (128 & inHex) == 128;
        // The & 255 undoes byte sign extension. Example: 0x85 is Huffman with length 5; 0x0A is
        // plain text with length 10.
        var length = this.readInt(inHex & 255, 127);
        if (huffmanDecode) {
            // Huffman-encoded data.
            var out = new md0();
            int[] huffmanCodes = li3.a;
            var root = li3.c;
            var node = root;
            var accBits = 0;
            var acc = 0;

            for (long i = 0L; i < length; ++i) {
                var nextByte = source.readByte();
                var loopEmptyBytes = le9.a;
                // Bits are collected a byte at a time and the tree is walked 8 bits per step. At a
                // node whose c is null, node.a is appended to out, only node.b bits are consumed,
                // and the walk restarts at root.
                acc = acc << 8 | nextByte & 255;
                accBits += 8;

                while (accBits >= 8) {
                    var shift = accBits - 8;
                    var childIndex = acc >>> shift & 255;
                    cr5[] children = (cr5[]) node.c;
                    node = children[childIndex];
                    children = (cr5[]) node.c;
                    if (children == null) {
                        out.I0(node.a);
                        accBits -= node.b;
                        node = root;
                    } else {
                        accBits -= 8;
                    }
                }
            }

            // Leftover bits are left-aligned into a byte. Decoding stops at a node that has
            // children or needs more bits than remain, so trailing padding is dropped.
            while (accBits > 0) {
                var childIndex = acc << 8 - accBits & 255;
                cr5[] children = (cr5[]) node.c;
                cr5 child = children[childIndex];
                if ((cr5[]) child.c != null || child.b > accBits) {
                    break;
                }

                out.I0(child.a);
                accBits -= child.b;
                node = root;
            }

            return out.u(out.b_2);
        } else {
            // Plain text.
            return source.u(length);
        }
    }

    /**
     * prefixMask doubles as the running total in the loop. Example with mask 31: bytes 31, 154, 10
     * give 31, then 31 + 26 = 57, then 57 + (10 << 7) = 1337.
     */
    public final int readInt(int firstByte, int prefixMask) {
        int prefixValue = firstByte & prefixMask;
        if (prefixValue < prefixMask) {
            return prefixValue;
        } else {
            int result = prefixMask;
            int shift = 0;

            while (true) {
                var nextByte = this.source.readByte();
                var emptyBytes = le9.a;
                if ((nextByte & 128) == 0) {
                    result = prefixMask + ((nextByte & 127) << shift);
                    return result;
                }

                prefixMask = result + ((nextByte & 127) << shift);
                result = prefixMask;
                shift += 7;
            }
        }
    }
}
