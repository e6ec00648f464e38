/*
 * Immutable settings for an event store: five public final fields set once by the constructor,
 * with value-based equals, hashCode and toString over all five. DEFAULT supplies a ready instance,
 * and any other setting needs a constructor call with every field.
 */
package unnamed;

public final class EventStoreConfig {

    /**
     * Arguments follow constructor order, so DEFAULT has maxStorageSizeInBytes 10485760 (10 × 1024
     * × 1024), loadBatchSize 200, criticalSectionEnterTimeoutMs 10000, eventCleanUpAge 604800000
     * and maxBlobByteSizePerRow 81920.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760, 200, 10000, 604800000, 81920);
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * No range checks are made, so zero or negative values are stored as given.
     */
    public EventStoreConfig(
            long maxStorageSizeInBytes,
            int loadBatchSize,
            int criticalSectionEnterTimeoutMs,
            long eventCleanUpAge,
            int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
            if (this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && this.loadBatchSize == eventStoreConfig.loadBatchSize && this.criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge && this.maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long storageSize = this.maxStorageSizeInBytes;
        // Each long is folded to an int by XORing its high and low 32 bits. The running hash then
        // alternates a multiply by 1000003 with an XOR of the next field, in the same field order
        // as equals, and int overflow wraps silently.
        int hash = ((((((int) (storageSize ^ (storageSize >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        long cleanUpAge = this.eventCleanUpAge;
        return ((hash ^ ((int) (cleanUpAge ^ (cleanUpAge >>> 32)))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        return StringHelper.appendIntAndString(this.maxBlobByteSizePerRow, "}", sb);
    }
}
