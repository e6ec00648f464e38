package unnamed;

import java.io.File;

public interface DiskStore {
    /**
     * The file holding the entry for key, or null when there is none.
     */
    File getFileFor(DiskKey key);

    /**
     * Stores the entry for key, as writer writes it.
     */
    void onResourceReady(DiskKey key, EntryWriter writer);

    void clear();
}
