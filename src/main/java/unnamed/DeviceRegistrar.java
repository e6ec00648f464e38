package unnamed;

import android.os.Handler;

/**
 * Process-wide sender whose pending task runs on its handler.
 */
public final class DeviceRegistrar {
    public static DeviceRegistrar instance;

    public Handler handler;
    public Runnable pendingTask;

    public static DeviceRegistrar getInstance() {
        DeviceRegistrar registrar = instance;
        if (registrar != null) {
            return registrar;
        }
        IllegalStateHelper.fail("Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application.");
        return null;
    }
}
