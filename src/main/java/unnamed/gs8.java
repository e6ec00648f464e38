package unnamed;

/**
 * Kotlin's Unit value under the name the files read it by.
 */
public final class gs8 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private gs8() {
    }
}
