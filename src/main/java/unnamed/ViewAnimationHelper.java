/*
 * Adds nothing to InternalUtils; it only exposes the inherited members under this final class.
 */
package unnamed;

public final class ViewAnimationHelper extends InternalUtils {
}
