package com.syvinor;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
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
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
