// Reduced copy of unnamed/MultiUtility.java (first commit), with only the app's image loader
// (getWorkManager) that the built bindings reach. The full class is multi-role (API requests and
// library adapters whose types are not in the repository); this copy goes when that file comes
// into the build.
package unnamed;

import android.content.Context;

import com.syvinor.UWApplication;

public final class MultiUtility {
    /**
     * Filled on the first getWorkManager call and returned unchanged after that; writers lock on
     * instanceFour.
     */
    public static ImagePipeline cache;
    public static final Object instanceFour = new Object();

    /**
     * Double-checked creation: a first read without the lock, then a second read inside it, so
     * only one thread builds the value. The context given on later calls is ignored.
     */
    public static final ImagePipeline getWorkManager(Context context) {
        ImagePipeline loader = MultiUtility.cache;
        if (loader == null) {
            synchronized (MultiUtility.instanceFour) {
                loader = MultiUtility.cache;
                if (loader == null) {
                    Context applicationContext = context.getApplicationContext();
                    // When the application is a UWApplication it supplies the value; otherwise the
                    // value is built from the context that was passed in.
                    UWApplication uWApplication = applicationContext instanceof UWApplication ? (UWApplication) applicationContext : null;
                    ImagePipeline s;
                    if (uWApplication != null) {
                        s = uWApplication.buildImageLoader();
                    } else {
                        s = new PrefsHolder(context, 7).build();
                    }
                    MultiUtility.cache = s;
                    return s;
                }
            }
        }
        return loader;
    }
}
