package unnamed;

/**
 * The annotation DAO's entity adapter; the DAO methods that run it are not part of this commit.
 */
public final class DaoEntityAdapter {
}
