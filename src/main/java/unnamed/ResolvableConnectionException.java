/*
 * Wraps a connection result that carries a resolution.
 */
package unnamed;

public final class ResolvableConnectionException extends Exception {
    public final NavigationEvent connectionResult;

    public ResolvableConnectionException(NavigationEvent connectionResult) {
        // The result must have a nonzero error code and a non-null resolution; this is checked
        // before the field is set.
        PersistentNode.checkState("ResolvableConnectionException can only be created with a connection result containing a resolution.", connectionResult.errorCode != 0 && connectionResult.resolution != null);
        this.connectionResult = connectionResult;
    }
}
