/*
 * Saved state of a suspended call. Resuming stores the result, sets the label's sign bit and
 * re-enters SuspendHelper.run with this object.
 */
package unnamed;

public final class SuspendStateMachine2 extends SuspendContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;

    public SuspendStateMachine2(SuspendContinuation<? super SuspendStateMachine2> continuation) {
        super((SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelper.run(null, null, this);
    }
}
