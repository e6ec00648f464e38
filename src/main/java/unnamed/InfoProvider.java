/*
 * Supplies a ProvidedInfo on demand through get.
 */
package unnamed;

public interface InfoProvider {
    ProvidedInfo get();
}
