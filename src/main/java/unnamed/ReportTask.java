/*
 * Holds a recorder, a kind and an event, so that one report can be posted and run later. The
 * recorder's playbackSession is read only when the task runs, and the event is cast to the type
 * that matches the kind.
 */
package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/**
 * Sends one media metrics event to the platform's playback session: kind 9 network, 10 error,
 * 11 track change, 12 state, 13 the session's final metrics.
 */
public final class ReportTask implements Runnable {
    public final MetricsRecorder recorder;
    public final int kind;
    public final Object event;

    public ReportTask(MetricsRecorder recorder, int kind, Object event) {
        this.recorder = recorder;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        // Every kind other than 9 to 12, not only 13, takes the default branch. An event whose
        // type does not match its kind throws ClassCastException at the cast.
        switch (kind) {
            case 9 -> recorder.playbackSession.reportNetworkEvent((NetworkEvent) event);
            case 10 -> recorder.playbackSession.reportPlaybackErrorEvent((PlaybackErrorEvent) event);
            case 11 -> recorder.playbackSession.reportTrackChangeEvent((TrackChangeEvent) event);
            case 12 -> recorder.playbackSession.reportPlaybackStateEvent((PlaybackStateEvent) event);
            default -> recorder.playbackSession.reportPlaybackMetrics((PlaybackMetrics) event);
        }
    }
}
