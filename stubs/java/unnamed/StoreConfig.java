// Stand-in for Firebase datatransport (not served by Maven Central): only the members the app calls.
package unnamed;

/** Limits of the event store. */
public final class StoreConfig {
    public final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
