/*
 * Holds resume state for a suspending hg4.a call on the hg4 instance kept in this$0. invokeSuspend
 * records the result, sets the top bit of label and calls hg4.a again with that instance, null
 * arguments and this object. I$0 and the L$ fields carry values across that call.
 */
package unnamed;

public final class OuterScopeContinuation extends pd1 {
    int I$0;
    Object L$4;
    Object L$5;
    int label;
    Object result;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    final hg4 this$0;

    public OuterScopeContinuation(hg4 outer, md1<? super OuterScopeContinuation> completion) {
        super(((md1)completion));
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return hg4.a(this.this$0, null, null, null, null, this);
    }
}
