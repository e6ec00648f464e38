/*
 * Source exposing its current snapshot and whether it is ready.
 */
package unnamed;

public interface SizedSource {

    Snapshot getSnapshot();

    boolean isReady();


}
