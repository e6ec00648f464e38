/*
 * Drives a metrics recorder through a task router using hand-built event flags. A flag keyed 0
 * starts a metrics builder tied to the session tracker's current session id, and a flag keyed 1028
 * sent afterwards clears that builder. Both keys map to the same event time, so the router finds
 * one for each flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.media.metrics.MediaMetricsManager;
import android.os.Looper;
import android.util.SparseBooleanArray;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MetricsRecorderTest {
    @Test
    public void aPlayedItemsSessionStartsItsMetricsAndEndsThemWhenThePlayerIsReleased() {
        Context context = RuntimeEnvironment.getApplication();
        MetricsRecorder recorder = new MetricsRecorder(context, context.getSystemService(MediaMetricsManager.class).createPlaybackSession());
        AnalyticsCollector collector = new AnalyticsCollector();
        Interval timeline = new Interval(Collections.singletonList("item"));
        ItemMarker period = new ItemMarker("item", 0);
        // One single-item timeline and period serve as both the current and the real-time parts of
        // the segment.
        Segment eventTime = new Segment(0, timeline, 0, period, 0, timeline, 0, period, 0, 0);
        collector.eventTimes.put(0, eventTime);
        collector.eventTimes.put(1028, eventTime);
        TaskRouter router = new TaskRouter(collector, 0, new ExoPlayerImpl(Looper.getMainLooper()));

        router.updatePlaybackState(recorder, new EventFlags(flags(0)));
        assertNotNull(recorder.metricsBuilder);
        assertEquals(recorder.sessionTracker.currentSessionId, recorder.metricsSessionId);

        router.updatePlaybackState(recorder, new EventFlags(flags(1028)));
        assertNull(recorder.metricsBuilder);
    }

    /**
     * Returns a flag set holding only the given key, set to true.
     */
    static SparseBooleanArray flags(int key) {
        SparseBooleanArray flags = new SparseBooleanArray();
        flags.put(key, true);
        return flags;
    }
}
