/*
 * Continuation for ResultProvider.process. Resuming stores the incoming result, sets label's top
 * bit, and re-enters process with a null argument and this object.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
    int label;
    Object result;
    Object spill0;
    Object spill1;
    final ResultProvider this$0;

    public ResultContinuation(ResultProvider resultProvider, Continuation<? super ResultContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = resultProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
