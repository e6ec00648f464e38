/*
 * Holds the suspended state of an outer tl1 operation: each resumption stores the result, sets the
 * sign bit of label, and re-enters the static tl1.b with this object.
 */
package unnamed;

public final class CallSuspendContinuation extends pd1 {
    final tl1 this$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;

    public CallSuspendContinuation(tl1 outer, md1<? super CallSuspendContinuation> continuation) {
        super((md1) continuation);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return tl1.b(this.this$0, this);
    }
}
