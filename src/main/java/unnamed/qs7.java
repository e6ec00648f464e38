package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A suspend lambda's body as the files write it: create makes a fresh instance for a run and
 * invokeSuspend runs it to its end (the bodies never suspend). Resuming it runs the body with
 * the result.
 */
public abstract class qs7 extends kotlin.jvm.internal.Lambda implements md1 {
    public final md1 completion;

    public qs7(int arity, md1 completion) {
        super(arity);
        this.completion = completion;
    }

    public abstract md1 create(Object value, md1 completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        invokeSuspend(result);
    }
}
