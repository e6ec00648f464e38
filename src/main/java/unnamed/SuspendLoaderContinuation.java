package unnamed;

/**
 * Continuation object used by {@link SuspendLoader}.
 * @see SuspendLoader
 */
public final class SuspendLoaderContinuation extends ContinuationImpl {
    /**
     * The instance of {@link SuspendLoader} to which this object belongs.
     */
    final SuspendLoader this$0;
    /**
     * L$0, L$1 and Z$0 keep load's locals across suspensions.
     */
    Object L$0;
    Object L$1;
    boolean Z$0;
    int label;
    Object result;

    public SuspendLoaderContinuation(SuspendLoader suspendLoader, Continuation<? super SuspendLoaderContinuation> continuation) {
        super(continuation);
        this.this$0 = suspendLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, keeping the lower bits, then re-enters load with a null first
        // argument.
        this.label |= 0x80000000;
        return this.this$0.load(null, this);
    }
}
