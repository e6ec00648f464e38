/*
 * Suspension state for DataStoreImpl.process: its fields keep saved values and the label between
 * suspensions, and invokeSuspend stores the resumed result, sets label's sign bit and re-enters
 * process with false.
 */
package unnamed;

public final class DataStoreContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    boolean Z$0;
    int label;
    Object result;
    final DataStoreImpl this$0;

    public DataStoreContinuation(DataStoreImpl dataStore, Continuation<? super DataStoreContinuation> continuation) {
        super(continuation);
        this.this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= -2147483648;
        return DataStoreImpl.process(this.this$0, false, this);
    }
}
