package unnamed;

/**
 * Push notification topics a user can follow. rawValue is the name the backend and the stored
 * push settings (UWUserPushSettings) use.
 */
public final class Notifications {

    public enum Topic {
        ALERTS("alerts"),
        LINEUP("lineup"),
        MEDIA("media"),
        TICKETS("tickets");

        public final String mRawValue;

        Topic(String rawValue) {
            this.mRawValue = rawValue;
        }

        public String rawValue() {
            return mRawValue;
        }
    }
}
