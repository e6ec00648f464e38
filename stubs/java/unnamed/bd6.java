// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** A progressive media source: the item, how it is read, and who hears about its loads. */
public final class bd6 {
    public final w55 item;
    public final ik1 dataSourceFactory;
    public final MultiCallbackHandler extractorFactory;
    public final t70 loadPolicy;
    public final int continueLoadingCheckInterval;
    public final List<Object[]> eventListeners = new ArrayList<>();

    public bd6(w55 item, ik1 dataSourceFactory, MultiCallbackHandler extractorFactory, t70 loadPolicy, int continueLoadingCheckInterval) {
        this.item = item;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.loadPolicy = loadPolicy;
        this.continueLoadingCheckInterval = continueLoadingCheckInterval;
    }

    public void a(Handler handler, EventListenerStub listener) {
        eventListeners.add(new Object[]{handler, listener});
    }
}
