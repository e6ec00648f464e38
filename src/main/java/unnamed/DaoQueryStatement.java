package unnamed;

/**
 * One of the DAO's statement adapters, selected by kind; the DAO methods that run them are not
 * part of this commit.
 */
public final class DaoQueryStatement {
    public final int kind;

    public DaoQueryStatement(int kind) {
        this.kind = kind;
    }
}
