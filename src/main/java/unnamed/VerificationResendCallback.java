package unnamed;

import com.eclipsesource.json.JsonValue;
import com.syvinor.R;

/**
 * The answer to a verification e-mail sent again from the events screen's notice: once sent, the
 * screen says so. (The app's own role of the decompiled MultiCallbackHandler, whose other roles are
 * the media player's.)
 */
public final class VerificationResendCallback implements LoginCallback {
    public final EventsFragment fragment;

    public VerificationResendCallback(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, JsonValue value) {
        // The answer can arrive after the screen has left.
        if (success && fragment.isAdded()) {
            fragment.showBanner(fragment.getString(R.string.passport_account_verify), null);
        }
    }
}
