/*
 * Contract to reset, expose a key, and store strings by long id.
 */
package unnamed;

public interface KeyValueSink {
    void reset();

    String getKey();

    void store(long id, String value);
}
