package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Errors of the class serializers.
 */
public final class SerializationErrors {
    // An element index the descriptor does not have
    public static void unknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
