/*
 * Ordered list of callbacks that can be changed while events are going out to them. A dispatch
 * hands each callback to the dispatcher with the event and an int. A remove during a dispatch only
 * marks that index, so indices stay stable and the marked callback is skipped; when the outermost
 * dispatch ends, marked entries are deleted. Marks for the first 64 indices live in firstBits,
 * later ones in overflowBits, one long per further block of 64. add, remove, dispatch and clone
 * lock the registry; since Java locks are reentrant, a callback on the same thread can call add or
 * remove.
 */
package unnamed;

import java.util.ArrayList;

public class CallbackRegistry implements Cloneable {
    public ArrayList callbacks = new ArrayList();
    public final PayloadWriter dispatcher;
    /**
     * Nesting count of running dispatches; deferred removals are applied only when it drops back
     * to zero.
     */
    public int dispatchDepth;
    // Bit masks of callbacks removed while a dispatch is running
    public long firstBits;
    /**
     * overflowBits[k] holds the marks for indices 64*(k+1) through 64*(k+1)+63; it stays null
     * until an index of 64 or more is marked.
     */
    public long[] overflowBits;

    public CallbackRegistry(PayloadWriter payloadWriter) {
        this.dispatcher = payloadWriter;
    }

    public final boolean isSet(int i) {
        if (i < 64) {
            return (this.firstBits & (1L << i)) != 0;
        } else if (this.overflowBits == null) {
            return false;
        } else {
            // Example: index 70 reads overflowBits[0], bit 6; an index past the array's end reads
            // as unmarked.
            int i2 = (i / 64) - 1;
            long[] jArr = this.overflowBits;
            return i2 >= jArr.length ? false : (jArr[i2] & (1L << (i % 64))) != 0;
        }
    }

    public final synchronized void add(Object obj) {
        if (obj != null) {
            int lastIndexOf = this.callbacks.lastIndexOf(obj);
            // A callback already present is added again only if its last copy is marked for
            // removal, so re-adding during a dispatch still keeps it; otherwise duplicates are
            // ignored.
            if (lastIndexOf < 0 || isSet(lastIndexOf)) {
                this.callbacks.add(obj);
            }
        } else {
            throw new IllegalArgumentException("callback cannot be null");
        }
    }

    @Override
    public final Object clone() {
        CallbackRegistry callbackRegistry = null;
        synchronized (this) {
            try {
                callbackRegistry = (CallbackRegistry) super.clone();
                callbackRegistry.firstBits = 0;
                callbackRegistry.overflowBits = null;
                callbackRegistry.dispatchDepth = 0;
                callbackRegistry.callbacks = new ArrayList();
                // Only unmarked callbacks are copied, so the copy starts with no marks and no
                // dispatch running.
                for (int i = 0; i < this.callbacks.size(); i++) {
                    if (!isSet(i)) {
                        callbackRegistry.callbacks.add(this.callbacks.get(i));
                    }
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return callbackRegistry;
    }

    public final synchronized void dispatch(DispatchEvent dispatchEvent, int i) {
        this.dispatchDepth++;
        int size = this.callbacks.size();
        long[] jArr = this.overflowBits;
        int maxIndex = jArr == null ? -1 : jArr.length - 1;
        dispatchChunks(dispatchEvent, i, maxIndex);
        // Callbacks after the last block that has bits go out with an empty mask, up to the size
        // taken at the start, so callbacks added during this dispatch are not called by it. With
        // overflowBits null this range is index 64 to the end.
        dispatchRange(dispatchEvent, i, (maxIndex + 2) * 64, size, 0);
        this.dispatchDepth--;
        int i4 = this.dispatchDepth;
        if (i4 == 0) {
            if (this.overflowBits != null) {
                // Blocks are emptied from the highest down so deletions never shift the indices of
                // a block still to be processed.
                for (int i5 = this.overflowBits.length - 1; i5 >= 0; i5--) {
                    long j = this.overflowBits[i5];
                    if ((j != 0 ? 1 : 0) != 0) {
                        removeMasked((i5 + 1) * 64, j);
                        this.overflowBits[i5] = 0;
                    }
                }
            }
            if ((this.firstBits != 0 ? 1 : 0) != 0) {
                removeMasked(0, this.firstBits);
                this.firstBits = 0;
            }
        }
    }

    public final void dispatchRange(DispatchEvent dispatchEvent, int i, int i2, int i3, long j) {
        long j2 = 1;
        while (i2 < i3) {
            // Bit 0 of the mask matches the start index; a set bit skips that callback.
            if ((j & j2) == 0) {
                this.dispatcher.write(this.callbacks.get(i2), dispatchEvent, i);
            }
            j2 <<= 1;
            i2++;
        }
    }

    /**
     * Recursion reaches block -1 (firstBits) first, so blocks go out in ascending index order.
     */
    public final void dispatchChunks(DispatchEvent dispatchEvent, int i, int i2) {
        if (i2 < 0) {
            dispatchRange(dispatchEvent, i, 0, Math.min(64, this.callbacks.size()), this.firstBits);
            return;
        }
        long j = this.overflowBits[i2];
        int i3 = (i2 + 1) * 64;
        dispatchChunks(dispatchEvent, i, i2 - 1);
        dispatchRange(dispatchEvent, i, i3, Math.min(this.callbacks.size(), i3 + 64), j);
    }

    public final void removeMasked(int i, long j) {
        // Walks from the block's top index down while the mask bit moves from the top down, so
        // deleting one entry never shifts an index still to be checked; e.g. start 64 with bit 2
        // set removes index 66.
        int i2 = (i + 64) - 1;
        long j2 = Long.MIN_VALUE;
        while (i2 >= i) {
            if ((j & j2) != 0) {
                this.callbacks.remove(i2);
            }
            j2 >>>= 1;
            i2--;
        }
    }

    public final synchronized void remove(Object obj) {
        // Outside a dispatch the first equal element is removed at once; inside one, only the last
        // copy is marked, and an absent callback is ignored.
        if (this.dispatchDepth == 0) {
            this.callbacks.remove(obj);
        } else {
            int lastIndexOf = this.callbacks.lastIndexOf(obj);
            if (lastIndexOf >= 0) {
                setBit(lastIndexOf);
            }
        }
    }

    public final void setBit(int i) {
        if (i < 64) {
            this.firstBits |= 1L << i;
            return;
        }
        int i2 = (i / 64) - 1;
        if (this.overflowBits == null) {
            // Sized from the current count: with 130 callbacks it gets 2 longs, covering indices
            // 64 through 191.
            this.overflowBits = new long[(this.callbacks.size() / 64)];
        } else {
            long[] jArr = this.overflowBits;
            if (jArr.length <= i2) {
                // Grown by the same rule when the needed block lies past the end, keeping the
                // existing marks.
                long[] jArr2 = new long[(this.callbacks.size() / 64)];
                System.arraycopy(this.overflowBits, 0, jArr2, 0, this.overflowBits.length);
                this.overflowBits = jArr2;
            }
        }
        long[] jArr3 = this.overflowBits;
        jArr3[i2] = (1L << (i % 64)) | jArr3[i2];
    }
}
