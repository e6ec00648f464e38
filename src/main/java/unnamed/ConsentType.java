package unnamed;

/**
 * What the user may have allowed. SessionManager.isConsentGranted switches on the ordinal, so
 * the order is fixed.
 */
public enum ConsentType {
    LOCATION,
    NOTIFICATION
}
