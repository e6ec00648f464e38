/*
 * Exposes the companion singleton as the interface's default constant.
 */
package unnamed;

public interface Defaults4 {
    public static final Defaults4Companion DEFAULT = Defaults4Companion.INSTANCE;
}
