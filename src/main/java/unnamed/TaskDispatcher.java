/*
 * Implements several callback interfaces in one class, with the kind field choosing what happens
 * in error handling, registration-id parsing and component creation. It also offers static helpers
 * that always throw, each appending its values to a message. The IOException and
 * FileNotFoundException helpers throw those checked exceptions through sneakyThrow without
 * declaring them. Methods that don't switch on kind behave the same for every instance.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.mapbox.common.location.GoogleDeviceLocationProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskDispatcher implements ComponentCreator, CallbackBinder, ValueConsumer, TaskContinuation, FailureListener, ErrorSink, PrimitiveCreator {
    public final int kind;

    public TaskDispatcher(int n) {
        this.kind = n;
    }

    public static void throwCodeError(int code) {
        throw new CodeException(code);
    }

    public static void throwRuntimeError(Object value, String message) {
        throw new RuntimeException(new StringBuilder(message).append(value).toString());
    }

    /**
     * Never returns normally, so the return statements after its calls in parseRegistrationId are
     * not reached.
     */
    public static void throwIoError(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwInvalidNumber(String message, double value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalState(String message, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwFormatted(String format, Object[] args) {
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    public static void throwFileNotFound(Object value, String message) {
        try {
            throw new FileNotFoundException(new StringBuilder(message).append(value).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwInvalidPair(String message, Object first, Object second) {
        String text = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwInvalidValue(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    @Override
    public void onError(Exception exception) {
        // Kind 14 drops the exception, kind 23 passes it to GoogleDeviceLocationProvider.d and
        // every other kind passes it to GoogleDeviceLocationProvider.f.
        switch (this.kind) {
            case 14: {
                break;
            }
            case 23: {
                GoogleDeviceLocationProvider.d(exception);
                break;
            }
            default: {
                GoogleDeviceLocationProvider.f(exception);
            }
        }
    }

    @Override
    public Object createHmac(CollectionUtils2 a) {
        Object status = HmacPrimitive.fipsStatus;
        HmacSettings parameters = (HmacSettings) a;
        HmacPrimitive primitive = new HmacPrimitive();
        // The primitive is returned only when fipsStatus reports compatibility. Otherwise
        // SecurityErrors.raise is called, and null is returned if that call comes back.
        if (HmacPrimitive.fipsStatus.isCompatible()) {
            return primitive;
        }
        SecurityErrors.raise("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        return null;
    }

    private final void ignoreError(Exception exception) {
    }

    @Override
    public Object parseRegistrationId(PendingTask task) {
        // Kinds 5 and 6 return fixed values without reading the task.
        switch (this.kind) {
            case 5: {
                return 403;
            }
            case 6: {
                return -1;
            }
        }
        BaseBundle bundle = (Bundle) task.getResult(IOException.class);
        // A missing result bundle is reported as SERVICE_NOT_AVAILABLE.
        if (bundle == null) {
            TaskDispatcher.throwIoError("SERVICE_NOT_AVAILABLE");
            return null;
        }
        String registrationId = bundle.getString("registration_id");
        // Falls back to the "unregistered" value: a bundle holding only unregistered="x" returns
        // "x". Only when both keys are absent is the error key read.
        if (registrationId == null && (registrationId = bundle.getString("unregistered")) == null) {
            String error = bundle.getString("error");
            // "RST" maps to INSTANCE_ID_RESET, any other error text becomes the IOException
            // message, and no error at all gives SERVICE_NOT_AVAILABLE.
            if ("RST".equals(error)) {
                TaskDispatcher.throwIoError("INSTANCE_ID_RESET");
                return null;
            }
            if (error != null) {
                TaskDispatcher.throwIoError(error);
                return null;
            }
            bundle.toString();
            new Throwable();
            TaskDispatcher.throwIoError("SERVICE_NOT_AVAILABLE");
            return null;
        }
        return registrationId;
    }

    @Override
    public void invoke(Object object) {
        ((ListenerTarget) object).refresh();
    }

    @Override
    public void bindCallback(Object object, Callback callback) {
        ((ListenerTarget) object).register(new CallbackWrapper(callback));
    }

    @Override
    public Object createComponent(ConnectionHolder componentContainer) {
        // Case order does not matter here: kind 2 returns DefaultComponent.INSTANCE even though
        // default is listed first.
        switch (this.kind) {
            default: {
                return FirebaseSessionsRegistrar.a(componentContainer);
            }
            case 15: {
                return FirebaseInstallationsRegistrar.a(componentContainer);
            }
            case 2: {
                LazyValue lazyExecutor = ExecutorsRegistrar.a;
                return DefaultComponent.INSTANCE;
            }
            case 0: {
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            }
            case 18: {
                return FirebaseSessionsRegistrar.b(componentContainer);
            }
            // Kind 1 has no body and falls out of the switch to the ExecutorsRegistrar.b lookup
            // below.
            case 1: 
        }
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    /**
     * owner is ignored, and only kind is kept.
     */
    public TaskDispatcher(Object owner, int n) {
        this.kind = n;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
