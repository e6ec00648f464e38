package unnamed;

/**
 * The push token saved last, with the app version and the time it was saved.
 */
public final class LastToken {
    public final String token;
    public final String appVersion;
    public final long timestamp;

    public LastToken(String token, String appVersion, long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }
}
