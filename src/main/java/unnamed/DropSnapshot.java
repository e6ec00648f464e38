/*
 * A finished drop summary: the time window, the list of drops, the storage details and the package
 * name, all fixed at construction.
 */
package unnamed;

import java.util.List;

public final class DropSnapshot {
    public final TimeWindow window;
    public final List drops;
    public final WindowSpec storage;
    public final String packageName;

    public DropSnapshot(TimeWindow window, List drops, WindowSpec storage, String packageName) {
        this.window = window;
        this.drops = drops;
        this.storage = storage;
        this.packageName = packageName;
    }
}
