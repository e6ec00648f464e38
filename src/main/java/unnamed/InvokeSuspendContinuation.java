/*
 * Holds the suspended state of SuspendTask.execute (label, result, L$0, L$1) and re-enters execute
 * with itself when resumed.
 */
package unnamed;

public final class InvokeSuspendContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final SuspendTask this$0;

    public InvokeSuspendContinuation(SuspendTask owner, Continuation<? super InvokeSuspendContinuation> continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
