/*
 * Static helpers that generated view bindings call to cast parameters, cast views and find views
 * by id; each passes its arguments unchanged to ButterKnife's Utils, where the who text names the
 * field in any error message.
 */
package c.c;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups and casts of generated view bindings; hands on to ButterKnife's Utils.
 */
public final class ViewBindingUtils {
    public static <T> T b(Object value, String from, int fromPos, String to, int toPos, Class<T> cls) {
        return Utils.castParam(value, from, fromPos, to, toPos, cls);
    }

    public static <T> T c(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /**
     * The optional lookup gives null when no view has the id, while the required lookups below
     * fail instead.
     */
    public static <T> T d(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static View e(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T f(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
