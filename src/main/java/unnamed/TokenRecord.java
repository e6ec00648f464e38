package unnamed;

/** The passport access token held in memory, with the keychain entry it was stored under. */
public final class TokenRecord {
    public final int kind;
    public Object token;
    public PrefsEditor store;

    public TokenRecord(int kind, byte flags) {
        this.kind = kind;
    }

    public final boolean hasToken() {
        return this.token != null;
    }
}
