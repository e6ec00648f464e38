package unnamed;

/**
 * Holds the resume state of a suspended execute() call; label tracks progress.
 */
public final class ResumeContinuation2 extends pd1 {
    int label;

    Object result;

    final SuspendingSource outer;

    public ResumeContinuation2(SuspendingSource outer, md1<? super ResumeContinuation2> continuation) {
        super((md1) continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result so execute() can read it on resume.
        this.result = result;
        // Flags the call as resumed for the state machine in execute().
        this.label |= Integer.MIN_VALUE;
        return outer.execute(null, this);
    }
}
