package unnamed;

import java.util.HashMap;
import java.util.UUID;

/**
 * Keeps the playback sessions by id and which one is current; the listener hears when one becomes
 * current and when one ends.
 */
public final class PlaybackSessionTracker {
    public final HashMap<String, SessionRecord> sessions = new HashMap<>();
    public MetricsRecorder listener;
    public Interval currentTimeline = Interval.EMPTY;
    public String currentSessionId;

    /** The id of the session of the media period, made when there is none yet. */
    public synchronized String getSessionId(Interval timeline, ItemMarker mediaPeriodId) {
        return getOrAddSession(timeline.getIndexOfPeriod(mediaPeriodId.periodUid), mediaPeriodId).id;
    }

    public void clearCurrentSession(SessionRecord session) {
        if (session.id.equals(currentSessionId)) {
            currentSessionId = null;
        }
    }

    /** Marks the session of the event as created and makes it the current one. */
    public synchronized void updateSessions(Segment eventTime) {
        if (eventTime.startOffset.isEmpty()) {
            currentSessionId = null;
            return;
        }
        SessionRecord session = getOrAddSession(eventTime.count, eventTime.style);
        session.created = true;
        if (currentSessionId == null) {
            currentSessionId = session.id;
            session.transitioned = true;
            if (listener != null) {
                listener.onSessionActive(eventTime, session.id);
            }
        }
    }

    public synchronized void handleEvent(Segment eventTime) {
        updateSessions(eventTime);
    }

    private SessionRecord getOrAddSession(int windowIndex, ItemMarker mediaPeriodId) {
        for (SessionRecord session : sessions.values()) {
            if (session.belongsToSession(windowIndex, mediaPeriodId)) {
                return session;
            }
        }
        SessionRecord session = new SessionRecord(UUID.randomUUID().toString(), windowIndex, mediaPeriodId);
        sessions.put(session.id, session);
        return session;
    }
}
