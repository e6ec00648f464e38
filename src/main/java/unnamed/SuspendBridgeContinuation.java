/*
 * Holds the suspended state for this$0.b: L$0 to L$3 keep values across a suspension, label
 * records progress and result receives the resumed value.
 */
package unnamed;

public final class SuspendBridgeContinuation extends pd1 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final /* synthetic */ ag4 this$0;

    public SuspendBridgeContinuation(ag4 owner, md1<? super SuspendBridgeContinuation> continuation) {
        super((md1) continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit of label while keeping its lower bits. This
        // happens before the continuation is passed back to this$0.b with null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, null, null, null, this);
    }
}
