package unnamed;

import java.io.File;

/**
 * Writes a cache entry's content into the given file; false leaves the entry unwritten.
 */
public interface EntryWriter {
    boolean write(File file);
}
