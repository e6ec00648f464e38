/*
 * Holds the saved locals (L$0, I$0), the resume value and the state label for a suspending
 * SuspendingTask.execute call. On resumption, invokeSuspend records the result, sets the sign bit
 * of label and re-enters execute with this same object.
 */
package unnamed;

public final class SuspendLambdaState2 extends ContinuationImpl {
    Object L$0;
    int I$0;
    Object result;
    int label;
    final SuspendingTask outer;

    public SuspendLambdaState2(SuspendingTask outer, Continuation<? super SuspendLambdaState2> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(this);
    }
}
