package unnamed;

/**
 * One of the DAO's statement adapters, selected by kind; the DAO methods that run them are not
 * part of this commit.
 */
public final class UpdateAdapter {
    public final int kind;

    public UpdateAdapter(int kind) {
        this.kind = kind;
    }
}
