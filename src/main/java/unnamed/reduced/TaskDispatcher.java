// Reduced copy of unnamed/TaskDispatcher.java (Firebase's component creators, first commit), with only
// the members the built code reaches; the full class needs Firebase and Tink internals not written. Goes
// when that file comes into the build.
package unnamed;

/** Which library-version value a component extracts. */
public final class TaskDispatcher {
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }
}
