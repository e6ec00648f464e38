/*
 * Supplies one shared one-argument function that returns true for every MatchCandidate, so it
 * accepts any candidate it is given.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueLambda extends Lambda implements SingleArgFunction {
    public static final AlwaysTrueLambda INSTANCE = new AlwaysTrueLambda();

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a MatchCandidate.
        return invoke((MatchCandidate) obj);
    }

    public final Boolean invoke(MatchCandidate candidate) {
        return Boolean.TRUE;
    }

    public AlwaysTrueLambda() {
        super(1);
    }
}
