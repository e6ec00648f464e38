package unnamed;

public final class StrokeCap extends Cap {

    public final int capKind;

    public StrokeCap(int kind) {
        // Round caps pass type 2 to the base class, every other kind passes type 0.
        super(kind == 1 ? 2 : 0, null, null);
        this.capKind = kind;
    }

    /**
     * Always sets capKind 2, so toString reports [SquareCap] whatever type is passed.
     */
    public StrokeCap(int i, DashPattern pattern, Float f) {
        super(i, pattern, f);

        capKind = 2;
    }

    @Override
    public final String toString() {

        switch (capKind) {
            case 0: return "[ButtCap]";
            case 1: return "[RoundCap]";
            default: return "[SquareCap]";
        }
    }

}
