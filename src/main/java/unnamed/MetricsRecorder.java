package unnamed;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Reports playback to the platform's media metrics: state, network, errors and track formats as
 * they change, and each session's totals when it ends. Events go out on a single thread.
 */
public final class MetricsRecorder {
    public final Context context;
    public final PlaybackSession playbackSession;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final long startTimeMs = SystemClock.elapsedRealtime();
    public final PlaybackSessionTracker sessionTracker = new PlaybackSessionTracker();

    public Object metricsBuilder;
    public String metricsSessionId;
    public int discontinuityReason;
    public int audioUnderrunCount;
    public PlaybackError pendingError;
    public int connectionState;
    public boolean reportPending;
    public Format currentVideoFormat;
    public Format currentAudioFormat;
    public Format currentTextFormat;
    public FormatHolder pendingVideoFormat;
    public FormatHolder pendingAudioFormat;
    public FormatHolder pendingTextFormat;
    public int currentNetworkType;
    public boolean isSeeking;
    public boolean hasFatalError;
    public int currentState;

    public MetricsRecorder(Context context, PlaybackSession playbackSession) {
        this.context = context;
        this.playbackSession = playbackSession;
        this.sessionTracker.listener = this;
    }

    /** A format can be reported once its session is the current one. */
    public boolean canReportFormat(FormatHolder holder) {
        return holder != null && holder.sessionId.equals(sessionTracker.currentSessionId);
    }

    /** Marks the metrics as of video on demand once the period is found in the timeline. */
    public void updateTimelineMetrics(Interval timeline, ItemMarker mediaPeriodId) {
        if (mediaPeriodId == null || timeline.getIndexOfPeriod(mediaPeriodId.periodUid) == -1) {
            return;
        }
        ((PlaybackMetrics.Builder) metricsBuilder).setPlaybackType(PlaybackMetrics.PLAYBACK_TYPE_VOD);
    }

    /** Sends a track change of the type (0 audio, 1 video, 2 text); a null format means the track went off. */
    public void reportTrackChange(int type, long elapsedRealtime, Format format) {
        TrackChangeEvent.Builder builder = new TrackChangeEvent.Builder(type)
                .setTimeSinceCreatedMillis(elapsedRealtime - startTimeMs);
        if (format == null) {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
        } else {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
            if (format.sampleMimeType != null) {
                builder.setSampleMimeType(format.sampleMimeType);
            }
            if (format.height != -1) {
                builder.setHeight(format.height);
            }
        }
        reportPending = true;
        executor.execute(new ReportTask(this, 11, builder.build()));
    }

    /** A session became the current one: its metrics start (an ad's session has none). */
    public void onSessionActive(Segment eventTime, String sessionId) {
        if (eventTime.style != null && eventTime.style.isAd()) {
            return;
        }
        metricsSessionId = sessionId;
        metricsBuilder = new PlaybackMetrics.Builder();
        updateTimelineMetrics(eventTime.startOffset, eventTime.style);
    }

    /** When the session the metrics are built for ends, its totals are sent and the builder dropped. */
    public void onSessionFinished(Segment eventTime, String sessionId) {
        if (metricsBuilder == null || !sessionId.equals(metricsSessionId)) {
            return;
        }
        PlaybackMetrics metrics = ((PlaybackMetrics.Builder) metricsBuilder).setAudioUnderrunCount(audioUnderrunCount).build();
        executor.execute(new ReportTask(this, 13, metrics));
        metricsBuilder = null;
        metricsSessionId = null;
        audioUnderrunCount = 0;
    }
}
