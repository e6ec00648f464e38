/*
 * One method with no arguments that returns an untyped result.
 */
package unnamed;

public interface EventStorer {
    Object storeEvent();
}
