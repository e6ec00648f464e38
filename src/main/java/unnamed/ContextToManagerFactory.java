/*
 * A shared factory callback that builds a new ContextBoundManager for each Context it is given.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import kotlin.jvm.internal.Lambda;

public final class ContextToManagerFactory extends Lambda implements Function1 {

    public static final ContextToManagerFactory INSTANCE = new ContextToManagerFactory();

    public ContextToManagerFactory() {
        super(1);
    }

    public final ContextBoundManager invoke(Context context) {
        return new ContextBoundManager(context);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Context argument fails here with ClassCastException; each call returns a fresh
        // manager.
        return invoke((Context) obj);
    }

}
