// Reduced copy of unnamed/PlatformUtils.java (a multi-role helper, first commit), with only the helpers
// the built code calls: the list binders' argument checks, a row's data and the schema check's message. Its callbacks are typed as
// Kotlin's Function0/Function1, which Function0 and Function1 stand for. The full class needs
// about 20 types not written. Goes when that file comes into the build.
package unnamed;

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PlatformUtils {

    /**
     * The getClass calls only force a NullPointerException for null arguments. The list is not
     * otherwise read.
     */
    public static Object getPatternData(ZPlatformContentPatternData zPlatformContentPatternData, ArrayList list) {
        zPlatformContentPatternData.getClass();
        list.getClass();
        return zPlatformContentPatternData.getData();
    }

    /**
     * These are null checks only: the first null argument throws and the later ones are not
     * checked.
     */
    public static void requireNonNulls(Function0 supplier, Function1 provider, ZPlatformOnListUIHandler handler, ZPlatformOnNavigationHandler handler2) {
        supplier.getClass();
        provider.getClass();
        handler.getClass();
        handler2.getClass();
    }

    public static String concatTuple(String prefix, Object value, String extra, Object entry) {
        return new StringBuilder(prefix).append(value).append(extra).append(entry).toString();
    }
}
