package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Process-wide sender whose pending task runs on its handler.
 */
public final class DeviceRegistrar {
    public static DeviceRegistrar instance;

    public Handler handler;
    public Runnable pendingTask;
    public WeakReference contextRef;
    /** The log server's address. */
    public String url;
    /** The device's own id, sent with each registration. */
    public String deviceId;

    /**
     * Registers the device (its details in params) with the backend, where the launcher reports it;
     * the answer goes to callback.
     */
    public void register(Map<String, String> params, ApiManager.Callback callback) {
        if (deviceId != null && !params.containsKey("device_id")) {
            params.put("device_id", deviceId);
        }
        ApiManager.getInstance().post("user", params, callback);
    }

    public static DeviceRegistrar getInstance() {
        DeviceRegistrar registrar = instance;
        if (registrar != null) {
            return registrar;
        }
        IllegalStateHelper.fail("Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application.");
        return null;
    }
}
