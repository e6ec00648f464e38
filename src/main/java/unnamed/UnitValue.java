package unnamed;

/**
 * Kotlin's Unit value under the name the files read it by.
 */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
