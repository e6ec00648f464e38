package unnamed;

import java.util.Map;

/**
 * Registers the device (POST user) for the location step: for a signed-in user after the user is
 * read (with the passport id), then the registration's answer ends the flow.
 */
public final class DeviceRegistrationCallback implements UserCallback, ApiManager.Callback {
    public final OnboardingState state;
    public final Map<String, String> params;
    public final LocationFlowCallback callback;

    public DeviceRegistrationCallback(OnboardingState state, Map<String, String> params, LocationFlowCallback callback) {
        this.state = state;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onUserResult(boolean success, PassportUser user, Error error) {
        if (success && user != null) {
            params.put("passport_id", String.valueOf(user.getId()));
        }
        ApiManager.getInstance().post("user", params, this);
    }

    @Override
    public void onResult(boolean success, String response) {
        callback.onFinished();
    }
}
