/*
 * Continuation for a suspending produce call on SaveableStateEntryFactory: on resume it stores the
 * result, sets the sign bit of label and calls produce again with itself.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationImpl {
    int label;
    Object result;
    final SaveableStateEntryFactory factory;

    public SuspendCallContinuation(SaveableStateEntryFactory factory, Continuation<? super SuspendCallContinuation> continuation) {
        super((Continuation) continuation);
        this.factory = factory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        StateRegistry stateRegistry = SaveableStateEntryFactory.registry;
        return factory.produce(null, this);
    }
}
