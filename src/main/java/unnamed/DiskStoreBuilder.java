package unnamed;

import java.io.File;

public final class DiskStoreBuilder {
    public PathType directory;
    public double sizePercent;

    /**
     * Sized as sizePercent of the total space of the volume that holds the directory.
     */
    public final DiskStore build() {
        File dir = this.directory.toFile();
        dir.mkdirs();
        return new LruDiskStore(dir, (long) (this.sizePercent * dir.getTotalSpace()));
    }
}
