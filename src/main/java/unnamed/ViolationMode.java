/*
 * Three levels for handling violations, each with a lowercase text description. STRICT is the only
 * level for which both isIgnore and isWarning return false.
 */
package unnamed;

public enum ViolationMode {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    public static final ViolationModeCompanion Companion = new ViolationModeCompanion();
    private final String description;

    ViolationMode(String str) {
        this.description = str;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isIgnore() {
        return this == IGNORE;
    }

    public final boolean isWarning() {
        return this == WARN;
    }
}
