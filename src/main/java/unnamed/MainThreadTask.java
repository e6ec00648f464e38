package unnamed;

/** Work that an animation update hands to the main thread. */
public interface MainThreadTask extends Runnable {
}
