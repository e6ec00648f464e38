/*
 * Hands a request's drawable straight to its target, with no animation step.
 */
package unnamed;

/**
 * Hands the result to the target at once, without animation.
 */
public final class NoOpTransition implements Transition {
    public final Target target;
    public final Request request;

    public NoOpTransition(Target target, Request request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public final void transition() {
        // Only a ResourceRequest counts as success; any other Request subtype reaches onError,
        // still with its drawable.
        if (this.request instanceof ResourceRequest) {
            this.target.onSuccess(this.request.drawable);
        } else {
            this.target.onError(this.request.drawable);
        }
    }
}
