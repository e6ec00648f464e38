package unnamed;

/**
 * Makes one object from two inputs, e.g. a Transition from a Target and a Request.
 */
public interface FactoryProvider<A, B, R> {
    R create(A first, B second);
}
