package X;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's suspend lambda base under the name the contact lambdas use.
 */
public abstract class ContinuationImpl extends SuspendLambda {
    public ContinuationImpl(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
