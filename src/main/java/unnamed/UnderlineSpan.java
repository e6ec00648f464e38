/*
 * Subclass of the platform underline span that adds no behaviour.
 */
package unnamed;

public final class UnderlineSpan extends android.text.style.UnderlineSpan {
}
