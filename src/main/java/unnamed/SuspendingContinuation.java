/*
 * Continuation object for the suspending SuspendOperations.perform. invokeSuspend stores the
 * resumed result, sets the sign bit of label, and re-enters perform with this object.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;

    public SuspendingContinuation(Continuation<? super SuspendingContinuation> completion) {
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return SuspendOperations.perform(null, null, null, this);
    }
}
