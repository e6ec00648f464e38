/*
 * When cleared, cancels every job held in an int-keyed map of buckets and marks each job owner's
 * status cancelled and inactive.
 */
package unnamed;

public final class JobsViewModel extends ViewModel {

    public final MutableIntMap jobsByKey;

    public JobsViewModel() {
        MutableIntMap empty = EmptyHolder.EMPTY;
        jobsByKey = new MutableIntMap();
    }

    @Override
    public final void onCleared() {
        // Walks the open-addressing table group by group; a control byte below 0x80 marks an occupied slot.
        IntMap map = this.jobsByKey;
        int[] keys = map.keys;
        Object[] values = map.values;
        long[] metadata = map.metadata;
        // With fewer than two metadata words lastGroup is negative and no slot is visited.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Groups before lastGroup scan 8 slots, and lastGroup scans 7. Example: three
                    // metadata words give lastGroup 1, so group 0 scans 8 slots, group 1 scans 7,
                    // and then the method returns.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            Bucket value = (MutableBucket) values[index];
                            Object[] jobEntryObjects = value.items;
                            int size = value.size;
                            for (int i = 0; i < size; i++) {
                                JobEntry jobEntry = (JobEntry) jobEntryObjects[i];
                                CancelHandle handle = jobEntry.handle;
                                // Each entry's handle is cancelled and cleared before its status
                                // flags change, and update runs only after both flags are set.
                                if (handle != null) {
                                    handle.cancel();
                                }
                                jobEntry.handle = null;
                                JobStatus status = (JobStatus) jobEntry.owner.state;
                                status.cancelled = true;
                                status.active = false;
                                status.update();
                            }
                        }
                        // The shift brings the next slot's control byte into the low 8 bits tested
                        // above.
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
