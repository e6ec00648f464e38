package X;

/**
 * The id of a user or a chat, compared by its raw string.
 */
public class JabberId {
    public final String rawString;

    public JabberId(String rawString) {
        this.rawString = rawString;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof JabberId && rawString.equals(((JabberId) obj).rawString);
    }

    @Override
    public int hashCode() {
        return rawString.hashCode();
    }

    @Override
    public String toString() {
        return rawString;
    }
}
