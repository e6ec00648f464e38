/*
 * Contract with a reset operation and a value accessor returning Object.
 */
package unnamed;

public interface DataRewinder {
    void reset();

    Object getValue();
}
