package unnamed;

/** A float that lambdas can change. */
public final class FloatHolder {
    public float element;
}
