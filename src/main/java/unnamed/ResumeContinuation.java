/*
 * Holds the suspended state of HttpHeaders.runSuspending; invokeSuspend stores the resumed result,
 * sets the sign bit of label, and calls runSuspending again with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final /* synthetic */ HttpHeaders this$0;

    public ResumeContinuation(HttpHeaders httpHeaders, Continuation<? super ResumeContinuation> continuation) {
        super(continuation);
        this.this$0 = httpHeaders;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HttpHeaders.runSuspending(this.this$0, null, this);
    }
}
