/*
 * Continuation state for SuspendOperation.execute, which resumes the operation with the result it
 * receives.
 */
package unnamed;

public final class ContinuationImpl2 extends pd1 {

    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;

    final SuspendOperation this$0;

    public ContinuationImpl2(SuspendOperation operation, md1<? super ContinuationImpl2> continuation) {
        super((md1) continuation);

        this.this$0 = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Sets the top bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;

        // Re-enters execute with this same object.
        return this.this$0.execute(this);
    }

}
