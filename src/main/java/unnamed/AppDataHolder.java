package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * The application context the content screens send their requests with.
 */
public final class AppDataHolder {
    public final WeakReference<Context> contextRef;

    public AppDataHolder(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /** Runs a load of the backend's data; its callback reports back on the main thread. */
    public void enqueue(FetchRequest request) {
        request.run();
    }

    /** The loaded event with this code (its name, dates and settings), or null when unknown. */
    public JsonObject getEventConfig(String code) {
        JsonArray events = AppSession.getInstance().getEventList();
        if (events != null) {
            for (JsonValue event : events) {
                if (event.isObject() && code.equals(event.asObject().getString("code", null))) {
                    return event.asObject();
                }
            }
        }
        return null;
    }

    /** The token this installation registers under with the backend; made once, then kept. */
    public String getAppToken() {
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("UWAppPrefs", Context.MODE_PRIVATE);
        String token = prefs.getString("UWAppToken", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("UWAppToken", token).apply();
        }
        return token;
    }

    public String getAppVersion() {
        return AppInfo.getInstance().getVersionName();
    }

    public String getDeviceModel() {
        return UserEventRepository.getDeviceModel();
    }

    public String getDeviceSystem() {
        return "Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }
}
