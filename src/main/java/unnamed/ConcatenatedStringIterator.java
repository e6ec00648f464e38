/*
 * Walks two iterators in turn and wraps each value in a KeyElement, turning code points into their
 * decimal text.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatenatedStringIterator implements Iterator<Object> {

    public final Iterator<Integer> codePoints;
    public final Iterator<String> fallbackIterator;

    public ConcatenatedStringIterator(KeyedCollection owner, Iterator<Integer> codePoints, Iterator<String> fallbackIterator) {
        this.codePoints = codePoints;
        this.fallbackIterator = fallbackIterator;
    }

    @Override
    public final boolean hasNext() {
        return codePoints.hasNext() || fallbackIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Every code point is drained before any fallback string, and each code point is wrapped
        // as its number's text, so 65 becomes "65" rather than "A".
        if (codePoints.hasNext()) {
            return new KeyElement(codePoints.next().toString());
        } else if (fallbackIterator.hasNext()) {
            return new KeyElement(fallbackIterator.next());
        } else {
            // Reached only when both iterators are exhausted, matching hasNext returning false.
            ErrorHelper.throwNoSuchElement();
            return null;
        }
    }

}
