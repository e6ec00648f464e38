/*
 * Records the resume state for DataStoreImpl.handle: invokeSuspend stores the delivered result,
 * flags the label and calls handle again with this same object so it can continue where it
 * suspended.
 */
package unnamed;

public final class HandleContinuation extends ContinuationImpl {

    int savedIndex;
    Object savedRef;
    int label;
    Object result;
    final /* synthetic */ DataStoreImpl owner;


    public HandleContinuation(DataStoreImpl dataStoreImpl, Continuation<? super HandleContinuation> continuation) {
        super((Continuation) continuation);

        this.owner = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the continuation as being resumed, the usual Kotlin coroutine
        // convention that lets handle reuse this object instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(this);
    }
}
