/*
 * Immutable pair of an integer level and an enabled flag, compared by value.
 */
package unnamed;

public final class LevelFlag {

    public static final LevelFlag DEFAULT = new LevelFlag(0, false);

    public final int level;
    public final boolean enabled;

    /**
     * Compare with another instance to see if they are identical.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LevelFlag levelFlag = (LevelFlag) obj;
        return level == levelFlag.level && enabled == levelFlag.enabled;
    }

    /**
     * Get the hashCode of this instance.
     */
    @Override
    public final int hashCode() {
        // Puts the flag in the lowest bit: level 3 enabled gives 7, level 3 disabled gives 6.
        return (level << 1) + (enabled ? 1 : 0);
    }

    public LevelFlag(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }
}
