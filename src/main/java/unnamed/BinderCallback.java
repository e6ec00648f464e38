package unnamed;

/**
 * What a screen's binder is created with to report back to the code that opened the screen; the
 * binders given one call nothing on it.
 */
public interface BinderCallback {
}
