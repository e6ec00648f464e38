/*
 * Builds a PathType around the given file, with no checks.
 */
package unnamed;

import java.io.File;

public final class PathFactory {
    public static PathType fromFile(File file) {
        return new PathType(file);
    }
}
