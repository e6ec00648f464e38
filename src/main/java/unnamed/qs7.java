package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's suspend lambda base (SuspendLambda) under the name the files use; its create takes the
 * continuation as an md1, and it is one itself.
 */
public abstract class qs7<T> extends SuspendLambda implements md1<Object> {

    public qs7(int arity, md1 completion) {
        super(arity, completion);
    }

    public abstract md1 create(Object value, md1 completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, md1.of(completion));
    }
}
