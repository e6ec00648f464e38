/*
 * Callback handed a Mapbox Expected result, holding a value or error.
 */
package unnamed;

import com.mapbox.bindgen.Expected;

public interface SnapshotTask {
    void run(Expected result);
}
