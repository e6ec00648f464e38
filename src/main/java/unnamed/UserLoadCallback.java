package unnamed;

import com.eclipsesource.json.JsonValue;

/**
 * After a login stored its token: the user has been loaded, so the login state turns on when the
 * token was stored, and the login's completion gets that outcome with the token answer.
 */
public final class UserLoadCallback implements UserCallback {
    public final PassportClient client;
    public final boolean stored;
    public final LoginCallback completion;
    public final JsonValue value;

    public UserLoadCallback(PassportClient client, boolean stored, LoginCallback completion, JsonValue value) {
        this.client = client;
        this.stored = stored;
        this.completion = completion;
        this.value = value;
    }

    @Override
    public void onUserResult(boolean success, PassportUser user, Error error) {
        this.client.loggedInState.setValue(this.stored);
        this.completion.onResult(this.stored, this.value);
    }
}
