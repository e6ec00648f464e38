/*
 * Holds resume state for a suspending hg3.c call. invokeSuspend stores the result, sets the top
 * bit of label and calls hg3.c again with null arguments and this object.
 */
package unnamed;

public final class CoroutineContinuation extends pd1 {
    int label;
    Object result;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;

    public CoroutineContinuation(md1<? super CoroutineContinuation> completion) {
        super(((md1)completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return hg3.c(null, null, null, this);
    }
}
