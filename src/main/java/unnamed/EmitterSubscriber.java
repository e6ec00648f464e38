package unnamed;

import io.reactivex.FlowableOnSubscribe;

/**
 * Starts emitting to a Flowable's subscriber.
 */
public interface EmitterSubscriber extends FlowableOnSubscribe<Object> {
}
