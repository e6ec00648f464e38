package unnamed;

/**
 * Kotlin's Unit value under the name the files read it by.
 */
public final class KotlinUnit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private KotlinUnit() {
    }
}
