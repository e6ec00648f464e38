package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class MemoryStoreBuilder {
    public final Context context;
    public double sizePercent;

    public MemoryStoreBuilder(Context context) {
        this.context = context;
    }

    /**
     * Sized as sizePercent of the memory the app may use (the large-heap class when the app asks
     * for a large heap).
     */
    public final MemoryStore build() {
        ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (this.context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int megabytes = largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        return new MemoryStore((int) (this.sizePercent * megabytes * 1024 * 1024));
    }
}
