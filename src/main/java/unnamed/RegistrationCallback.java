package unnamed;

import android.app.Activity;

import com.syvinor.R;

import java.util.Locale;
import java.util.Map;

/**
 * Registers the device from the routing screen: after a user load it adds the passport id (when a
 * user came back) and registers; a failed registration is sent to the log server.
 */
public final class RegistrationCallback implements UserCallback, ApiManager.Callback {
    public final Activity activity;
    public final Map<String, String> params;

    public RegistrationCallback(Activity activity, Map<String, String> params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onUserResult(boolean success, PassportUser user, Error error) {
        if (success && user != null) {
            params.put("passport_id", String.format(Locale.US, "%d", user.getId()));
        }
        DeviceRegistrar.getInstance().register(params, this);
    }

    @Override
    public void onResult(boolean success, String response) {
        if (!success) {
            String url = activity.getString(AppConfig.isStaging ? R.string.staging_log_url : R.string.log_url) + "/user";
            LogManager.getInstance().sendLog("LoginRefresh", url, params);
        }
    }
}
