package unnamed;

/** A named app instance of the messaging SDK; "[DEFAULT]" is the default app. */
public final class AppHandle {
    public final String name;
    public final String appId;
    public boolean deleted;

    public AppHandle(String name, String appId) {
        this.name = name;
        this.appId = appId;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("App was deleted");
        }
    }

    /** The app's key in shared storage: its name and app id. */
    public String getStorageKey() {
        return name + "+" + appId;
    }
}
