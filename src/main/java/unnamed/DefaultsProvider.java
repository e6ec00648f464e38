/*
 * Exposes Defaults3.a as the shared DEFAULT constant for every implementer.
 */
package unnamed;

public interface DefaultsProvider {
    public static final Defaults3 DEFAULT = Defaults3.a;
}
