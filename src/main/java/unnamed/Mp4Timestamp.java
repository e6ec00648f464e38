/*
 * Value holding the creation time, modification time and timescale of an MP4 item, with equals and
 * hashCode over all three longs.
 */
package unnamed;

public final class Mp4Timestamp implements MetadataItem {
    public final long creationTime;
    public final long modificationTime;
    public final long timescale;

    public Mp4Timestamp(long j, long j2, long j3) {
        this.creationTime = j;
        this.modificationTime = j2;
        this.timescale = j3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Mp4Timestamp)) {
            return false;
        }
        Mp4Timestamp mp4Timestamp = (Mp4Timestamp)obj;
        if (this.creationTime == mp4Timestamp.creationTime && this.modificationTime == mp4Timestamp.modificationTime && this.timescale == mp4Timestamp.timescale) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is ((527 + h(creation)) * 31 + h(modification)) * 31 + h(timescale), where h is
        // DispatchersIo.hashLong and 527 = 17 * 31, the usual seed-17, multiplier-31 scheme.
        int S = DispatchersIo.hashLong(this.creationTime);
        long j = this.modificationTime;
        int S2 = DispatchersIo.hashLong(j) + ((S + 527) * 31);
        long j2 = this.timescale;
        return DispatchersIo.hashLong(j2) + (S2 * 31);
    }

    @Override
    public final String toString() {
        return "Mp4Timestamp: creation time=" + this.creationTime + ", modification time=" + this.modificationTime + ", timescale=" + this.timescale;
    }
}
