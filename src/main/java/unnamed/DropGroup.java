/*
 * Pairs a backend's name with its list of drop entries, which is untyped, so nothing here checks
 * what it holds.
 */
package unnamed;

import java.util.List;

/**
 * The drops counted for one backend.
 */
public final class DropGroup {
    public static final int DEFAULT_COUNT = 0;
    public final String backendName;
    public final List entries;

    public DropGroup(String backendName, List entries) {
        this.backendName = backendName;
        this.entries = entries;
    }
}
