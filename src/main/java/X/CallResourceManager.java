package X;

/**
 * What a call-control state holder takes while its UI state is collected and gives back when
 * collection ends. Each call passes the holder itself, so one holder's acquire is paired with its
 * own release.
 */
public interface CallResourceManager {
    void acquire(CallControlStateHolder holder);

    void release(CallControlStateHolder holder);
}
