package X;

/**
 * Holds the call controls' UI state. Its resources are acquired when the state starts being
 * collected and released when collection completes.
 */
public final class CallControlStateHolder {
    public final CallResourceManager resourceManager;

    public CallControlStateHolder(CallResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }
}
