package unnamed;

/** A boolean that lambdas can change. */
public final class BooleanHolder {
    public boolean element;
}
