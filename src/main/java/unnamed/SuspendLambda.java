package unnamed;

/**
 * A suspend lambda's body under the name the files use, with its continuation typed as the files
 * name it.
 */
public abstract class SuspendLambda extends qs7 implements Continuation {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Object value, Continuation completion);

    @Override
    public final md1 create(Object value, md1 completion) {
        return create(value, (Continuation) completion);
    }
}
