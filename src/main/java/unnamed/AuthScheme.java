/*
 * Base type for an authentication scheme name: the constructor rejects any name that fails the
 * token pattern, and toString returns the subclass's formatScheme result.
 */
package unnamed;

public abstract class AuthScheme {

    public final String scheme;

    public AuthScheme(String scheme) {
        this.scheme = scheme;

        if (!TokenCharacters.tokenPattern.matches(scheme)) {
            throw new IllegalArgumentFailure("Invalid authScheme value: it should be token, but instead it is ".concat(scheme), null, 2, null);
        }
    }

    public abstract String formatScheme();

    @Override
    public final String toString() {
        return formatScheme();
    }
}
