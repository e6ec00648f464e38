package unnamed;

/**
 * One of the DAO's statement adapters, selected by kind; the DAO methods that run them are not
 * part of this commit.
 */
public final class ut {
    public final int kind;

    public ut(int kind) {
        this.kind = kind;
    }
}
