package unnamed;

/** Waits for the settings screen's logout: once it ends, the dialog closes and the app refreshes. */
public final class LogoutWaiter implements LogoutCallback {
    public final SettingsFragment fragment;

    public LogoutWaiter(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(boolean success, Error error) {
        fragment.refreshParent();
    }
}
