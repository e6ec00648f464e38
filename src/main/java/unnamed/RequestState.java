/*
 * Lists six request states, from PENDING through COMPLETE, FAILED and CLEARED.
 */
package unnamed;

public enum RequestState {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED;
}
