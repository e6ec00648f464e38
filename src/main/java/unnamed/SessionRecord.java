package unnamed;

/**
 * A playback session: one window of the timeline, or one period of it told by its window sequence
 * number (-1 while not known).
 */
public final class SessionRecord {
    public final String id;
    public int windowIndex;
    public long windowSequenceNumber;
    public boolean created;
    public boolean transitioned;

    public SessionRecord(String id, int windowIndex, ItemMarker mediaPeriodId) {
        this.id = id;
        this.windowIndex = windowIndex;
        this.windowSequenceNumber = mediaPeriodId == null ? -1 : mediaPeriodId.windowSequenceNumber;
    }

    public boolean belongsToSession(int eventWindowIndex, ItemMarker mediaPeriodId) {
        if (mediaPeriodId == null || windowSequenceNumber == -1) {
            return eventWindowIndex == windowIndex;
        }
        return mediaPeriodId.windowSequenceNumber == windowSequenceNumber;
    }

    /** Whether the session's window is still in the new timeline; its index is moved to where it is now. */
    public boolean isValidAfterTimelineChange(Interval oldTimeline, Interval newTimeline) {
        if (windowIndex >= oldTimeline.getWindowCount()) {
            return windowIndex < newTimeline.getWindowCount();
        }
        int newIndex = newTimeline.getIndexOfPeriod(oldTimeline.periodUids.get(windowIndex));
        if (newIndex == -1) {
            return false;
        }
        windowIndex = newIndex;
        return true;
    }

    /** Whether playback has moved past this session at the event: to another window or a later period. */
    public boolean isFinishedAt(Segment eventTime) {
        ItemMarker mediaPeriodId = eventTime.style;
        if (mediaPeriodId == null) {
            return windowIndex != eventTime.count;
        }
        if (windowSequenceNumber == -1) {
            return false;
        }
        return mediaPeriodId.windowSequenceNumber > windowSequenceNumber;
    }
}
