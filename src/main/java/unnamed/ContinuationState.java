/*
 * Suspension state for CountingByteReadChannel.await: it keeps the label and last result, and
 * invokeSuspend stores the result, sets the sign bit of label and calls await(0, this) again.
 */
package unnamed;

public final class ContinuationState extends ContinuationImpl {
    public ContinuationState(CountingByteReadChannel this$0, Continuation<? super ContinuationState> $completion) {
        super((Continuation) $completion);
        this.this$0 = this$0;
    }

    int I$0;
    int label;
    Object result;
    final CountingByteReadChannel this$0;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this$0.await(0, this);
    }
}
