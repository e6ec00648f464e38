/*
 * Chooses a StackGetter once, when the class is initialized: each named class is tried in order
 * through its no-argument constructor.
 */
package unnamed;

public abstract class StackGetterLoader {
    public static final String[] stackGetterClassNames = {"com.google.common.flogger.util.StackWalkerStackGetter", "com.google.common.flogger.util.JavaLangAccessStackGetter"};
    public static final StackGetter stackGetter = loadStackGetter();

    // Uses the first getter class that can be instantiated, else the plain default
    private static StackGetter loadStackGetter() {
        for (String str : stackGetterClassNames) {
            try {
                // Any Throwable, such as a class that cannot be found or a failed cast, just moves
                // on to the next name.
                return (StackGetter) Class.forName(str).asSubclass(StackGetter.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable th) {
            }
        }
        return new StackGetter();
    }
}
