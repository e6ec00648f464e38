/*
 * Builds a new object on every M0 call, chosen by kind: 0 gives wba, 1 yba, 2 rca, and any other
 * value, negatives included, tca.
 */
package unnamed;

public final class ObjectFactory extends qo9 {
    public final int kind;

    public ObjectFactory(int kind) {
        super(9);
        this.kind = kind;
    }

    @Override
    public final Object M0() {
        switch (this.kind) {
            case 0:
                return new wba();
            case 1:
                return new yba();
            case 2:
                return new rca();
            default:
                return new tca();
        }
    }
}
