/*
 * Immutable holder of two Endpoint references and a buffer size. sameEndpoints is computed once in
 * the constructor by reference identity, not by equals.
 */
package unnamed;

public final class EndpointPair {
    public final Endpoint first;
    public final Endpoint second;
    public final boolean sameEndpoints;
    public final int bufferSize;

    public EndpointPair(Endpoint first, Endpoint second, int bufferSize) {
        this.first = first;
        this.second = second;
        this.bufferSize = bufferSize;
        this.sameEndpoints = first == second;
    }
}
