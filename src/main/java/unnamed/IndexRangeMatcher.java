/*
 * Tests a target value against start, end, current and step indices.
 */
package unnamed;

public interface IndexRangeMatcher {
	boolean matches(int targetValue, int startIndex, int endIndex, int currentIndex, int stepIndex);
}
