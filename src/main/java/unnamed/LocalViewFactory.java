/*
 * Singleton zero-argument lambda whose invoke reports a "LocalView" failure through
 * ComposeErrors.fail and then throws, so it never returns a view.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.view.View;

public final class LocalViewFactory extends Lambda implements Function0 {
    public static final LocalViewFactory INSTANCE = new LocalViewFactory();

    public LocalViewFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final View invoke() {
        ComposeErrors.fail("LocalView");
        throw null;
    }
}
