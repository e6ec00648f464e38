/*
 * Emitter whose overflow handling reports a BackpressureException downstream through onError.
 */
package unnamed;

public final class MissingBackpressureSubscriber extends OverflowAwareEmitter {
    private static final long serialVersionUID = 338953216916120960L;

    public MissingBackpressureSubscriber(DownstreamSubscriber subscriber) {
        super(subscriber);
    }

    @Override
    public void onOverflow() {
        onError(new BackpressureException("create: could not emit value due to lack of requests"));
    }
}
