/*
 * Two layout choices, CONTINUOUS and PAGED.
 */
package unnamed;

public enum PageLayoutMode {CONTINUOUS, PAGED}
