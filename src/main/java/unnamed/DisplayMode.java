/*
 * The two ways a screen can be shown: as an activity or as a popup.
 */
package unnamed;

public enum DisplayMode {
    ACTIVITY,
    POPUP,
}
