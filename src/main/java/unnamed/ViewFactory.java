/*
 * Single-method factory that turns the given tv0 into an hv0.
 */
package unnamed;

public interface ViewFactory {

        hv0 create(tv0 id);
    }
