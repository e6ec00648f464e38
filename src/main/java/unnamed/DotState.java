/*
 * Lists three states: at the beginning, in the middle, or after a dot.
 */
package unnamed;

public enum DotState {
	BEGINNING,
	MIDDLE,
	AFTER_DOT,
}
