package com.syvinor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.WorkManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner for tests that start the application: the manifest's content providers are
 * created before the application's onCreate, as Android does (Robolectric leaves them out by
 * default); the app's context provider must run before UWApplication starts the session.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // Robolectric ends each test with UWApplication.onTerminate, which stops the log sender;
        // the next test's application starts a new one, as a new process would.
        Class.forName("unnamed.DeviceRegistrar", true, sandbox.getRobolectricClassLoader())
                .getField("instance").set(null, null);
        // A new process has a new request queue: the last test's answers that were never handed
        // over (its main looper is gone) don't stay pending in this one.
        Class.forName("com.syvinor.uwcore.requests.UWURLRequestQueue", true, sandbox.getRobolectricClassLoader())
                .getField("instance").set(null, null);
        // A new process reads the new application's preferences.
        Class.forName("unnamed.PreferencesEditorHolder", true, sandbox.getRobolectricClassLoader())
                .getField("instance").set(null, null);
        // The manifest's start-up provider initializes WorkManager for each test's application.
        for (String field : new String[]{"androidx.startup.AppInitializer sInstance", "androidx.work.impl.WorkManagerImpl sDelegatedInstance",
                "androidx.work.impl.WorkManagerImpl sDefaultInstance"}) {
            Field instance = Class.forName(field.split(" ")[0], true, sandbox.getRobolectricClassLoader()).getDeclaredField(field.split(" ")[1]);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // A new process has no notification scheduler yet: the session makes it on the new context.
        Class.forName("unnamed.NotificationScheduler", true, sandbox.getRobolectricClassLoader())
                .getField("instance").set(null, null);
        // Nor a geofence manager: the session makes it on the new context, with the stored events.
        Class.forName("com.syvinor.uwcore.managers.UWGeofenceManager", true, sandbox.getRobolectricClassLoader())
                .getField("instance").set(null, null);
        // Nor a snackbar queue. The last test's snackbar, whose timeout went with its main looper,
        // would stay current, and the next snackbar would wait for its dismissal; a waiting
        // snackbar is only weakly held, so a garbage collection meanwhile drops it unshown.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager", true, sandbox.getRobolectricClassLoader())
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Android names the app's process after its package when the manifest names none, and
        // WorkManager runs work only in that process; Robolectric leaves the name unset.
        Object application = Class.forName("org.robolectric.RuntimeEnvironment", true, sandbox.getRobolectricClassLoader()).getMethod("getApplication").invoke(null);
        Object info = application.getClass().getMethod("getApplicationInfo").invoke(application);
        info.getClass().getField("processName").set(info, info.getClass().getField("packageName").get(info));
        // Butterknife takes the first tap: a tap turns its clicks off until the main looper has
        // run, and the last test's looper may have gone before it did. (Its class makes a handler
        // on the main looper, so this waits for the test's looper.)
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener", true, sandbox.getRobolectricClassLoader())
                .getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    // The test's application ends when its content updates have (the next test's database must
    // not get their rows).
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            Class.forName(AppTestRunner.class.getName(), true, bootstrappedMethod.getDeclaringClass().getClassLoader())
                    .getMethod("awaitUpdates").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }

    public static void awaitUpdates() throws Exception {
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 500 && workManager.getWorkInfosForUniqueWork("UWAppUpdate").get().stream().anyMatch(info -> !info.getState().isFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
