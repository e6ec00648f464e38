package unnamed;

/**
 * Completes a pending result with a value or a failure.
 */
public interface ResultSink {

    void complete(Object value);

    void fail(Throwable error);
}
