package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Errors of the obfuscated class serializers.
 */
public final class og2 {
    // An element index the descriptor does not have
    public static void b(int index) {
        throw new UnknownFieldException(index);
    }
}
