/*
 * Creates one ProducedValue for a given ValueKey.
 */
package unnamed;

public interface ValueFactory {
    ProducedValue create(ValueKey key);
}
