/*
 * Abstract base for delegates, holding static state that every instance shares. Active delegates
 * sit in a weak-reference set guarded by sActiveDelegatesLock, so collected delegates fall out.
 * The requested and stored locale holders have their own lock, and the autoStoreLocales metadata
 * flag is cached after the first successful read. Subclasses implement the lifecycle,
 * content-view, title, window-feature, night-mode and action-mode hooks.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Base delegate. Holds the state shared by all delegates: the set of active
 * delegates, the requested and stored locale lists and their locks.
 */
public abstract class NightModeDelegate {
    public static final SerialTaskExecutor executor;
    public static final Object sActiveDelegatesLock;

    public static final int MODE_NIGHT_UNSPECIFIED = -100;

    public static final Object sStoredLocalesLock;
    /**
     * Each access is expected under sActiveDelegatesLock, as removeDelegate does.
     */
    public static final WeakRefSet sActiveDelegates = new WeakRefSet(0);

    public static LocaleListHolder sRequestedLocales = null;

    public static LocaleListHolder sStoredLocales = null;

    public static Boolean sAutoStoreLocales = null;

    public static boolean sAutoStoreLocalesChecked = false;

    static {
        // A single executor shared by every delegate.
        executor = new SerialTaskExecutor(new IndexedExecutor(4));
        sActiveDelegatesLock = new Object();
        sStoredLocalesLock = new Object();
    }

    public abstract void onCreate();

    public abstract void onPostResume();

    public abstract void onDestroy();

    public abstract boolean requestWindowFeature(int featureId);

    public abstract void setLocalNightMode(int mode);

    public abstract void addContentView(View v, ViewGroup.LayoutParams lp);

    public abstract void setTitle(CharSequence title);

    public abstract ContextualMode startActionMode(ContextualModeCallback callback);

    public abstract void setContentView(View v);

    /** Reads the "autoStoreLocales" flag from the metadata service once and caches it. */
    public static boolean isAutoStoreLocalesEnabled(Context context) {
        // The package lookup runs only while the cache is null. A missing service caches false;
        // metadata without the key caches getBoolean's false default.
        if (sAutoStoreLocales == null) {
            try {
                int serviceMarker = LocaleMetadataService.marker;
                PackageManager pm = context.getPackageManager();
                ComponentName componentName = new ComponentName(context, LocaleMetadataService.class);
                // Asks for metadata, plus the flag ComponentFlags supplies for disabled
                // components.
                int flags = PackageManager.GET_META_DATA | ComponentFlags.disabledComponentFlag();
                BaseBundle metaData = pm.getServiceInfo(componentName, flags).metaData;
                if (metaData != null) {
                    sAutoStoreLocales = metaData.getBoolean("autoStoreLocales");
                }
            } catch (PackageManager.NameNotFoundException e) {
                sAutoStoreLocales = false;
            }
        }
        return sAutoStoreLocales.booleanValue();
    }

    /** Removes the given delegate and any cleared references from the active set. */
    public static void removeDelegate(NightModeDelegateImpl delegate) {
        synchronized (sActiveDelegatesLock) {
            // Removes the given delegate, compared by identity, and prunes every reference whose
            // target has been collected.
            WeakRefSetIterator it = new WeakRefSetIterator(sActiveDelegates);
            while (it.hasNext()) {
                NightModeDelegate next = (NightModeDelegate) ((WeakReference) it.next()).get();
                if (next == delegate || next == null) {
                    it.remove();
                }
            }
        }
    }
}
