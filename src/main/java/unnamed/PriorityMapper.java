package unnamed;

/**
 * The number a priority is stored under.
 */
public final class PriorityMapper {
    public static int toInt(Priority priority) {
        return priority.ordinal();
    }
}
