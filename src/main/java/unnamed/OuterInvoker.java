package unnamed;

public final class OuterInvoker extends LambdaBase implements g03 {

    final OuterScope outer;

    public OuterInvoker(OuterScope scope) {
        super(0);

        outer = scope;
    }

    /**
     * Each call builds a new ScopeState around the same outer scope.
     */
    @Override
    public final ScopeState invoke() {
        return new ScopeState(outer);
    }
}
