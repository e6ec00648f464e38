/*
 * Holds a File and hands it back as is; toString gives the path as the File was built, not made
 * absolute.
 */
package unnamed;

import java.io.File;

/**
 * A file-system path.
 */
public final class PathType {
    public static final String separator = File.separator;

    public final File file;

    public PathType(File file) {
        this.file = file;
    }

    public final File toFile() {
        return this.file;
    }

    @Override
    public final String toString() {
        return this.file.getPath();
    }
}
