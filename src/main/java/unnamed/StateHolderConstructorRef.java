/*
 * A shared no-argument function that calls StateHolder's no-arg constructor and returns a new
 * instance on each invoke.
 */
package unnamed;

public final class StateHolderConstructorRef extends FunctionRefBase implements NoArgFunction {
    public static final StateHolderConstructorRef INSTANCE = new StateHolderConstructorRef();

    public StateHolderConstructorRef() {
        super(0, StateHolder.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final StateHolder invoke() {
        return new StateHolder();
    }
}
