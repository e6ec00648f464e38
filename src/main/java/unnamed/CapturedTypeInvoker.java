package unnamed;

public final class CapturedTypeInvoker extends LambdaBase implements Function0 {
    final TypeProjection typeProjection;

    public CapturedTypeInvoker(TypeProjection tp) {
        super(0);
        this.typeProjection = tp;
    }

    /**
     * Reads the type on each call; nothing is cached.
     */
    @Override
    public final TypedValue2 invoke() {
        TypedValue2 type = this.typeProjection.getType();
        return type;
    }
}
