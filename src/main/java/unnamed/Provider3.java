/*
 * Contract that reports settings as a CallResult and status as StatusInfo.
 */
package unnamed;

public interface Provider3 {
    CallResult getSettings();

    StatusInfo getStatus();

}
