/*
 * Three choices for which results to keep: conflicts only, successes only or both.
 */
package unnamed;

public enum ConflictFilter {
    CONFLICTS_ONLY,
    SUCCESS_ONLY,
    BOTH;
}
