/*
 * Turns player and media-source callbacks into analytics events. Each callback builds an
 * event-time snapshot (a Segment), stores it in eventTimes under the event's flag, and passes a
 * dispatch object to the listener group. Snapshots come from generateEventTime, given a timeline,
 * a window index and an optional media period id. The id is taken from the mediaPeriodQueue
 * tracker (current, reading or supplied), whose current period id is recomputed on position
 * discontinuities and timeline changes. setPlayer must run before any callback, because every
 * snapshot generator dereferences player.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.List;

/**
 * Analytics collector implementation.
 *
 * <p>Records an event time for each player and source event and forwards the event to its
 * listeners.
 */
public final class AnalyticsCollector implements PlayerEventListener, SourceEventListener, SessionEventListener {

  /**
   * Used for a null check and for createHandler in setPlayer; the realtime stamp in each snapshot
   * comes from SystemClock.elapsedRealtime instead.
   */
  public final TimeSource clock;
  /**
   * Scratch period reused by the getPeriod lookups and shared with the tracker, so each lookup
   * overwrites it.
   */
  public final PeriodInfo period;
  /**
   * Scratch window reused by getWindow when a snapshot needs a window's default position.
   */
  public final WindowInfo window;
  /**
   * Tracks the period queue, the current, reading and playing period ids, and a map from period id
   * to timeline that the snapshot generators consult.
   */
  public final ConnectionHolder mediaPeriodQueue;

  /**
   * Null until setPlayer; the generators call getClass on it, so any event before setPlayer throws
   * NullPointerException.
   */
  public PlayerApi player;
  public ListenerGroup listeners;
  /**
   * In the code shown it is only cleared, when a discontinuity has reason 1.
   */
  public boolean isSeeking;
  /**
   * Keeps the latest snapshot per event flag; a later event with the same flag replaces the
   * earlier one.
   */
  public final SparseArray eventTimes;

  /**
   * The listener group is bound to the constructing thread's looper, or the main looper when that
   * thread has none, until setPlayer rebuilds it.
   */
  public AnalyticsCollector(TimeSource clock) {
    clock.getClass();
    this.clock = clock;
    String str = MediaUtil.BUILD_INFO;
    Looper myLooper = Looper.myLooper();
    if (myLooper == null) {
      myLooper = Looper.getMainLooper();
    }
    ListenerGroup listeners2 = new ListenerGroup(myLooper.getThread());
    this.listeners = listeners2;
    this.period = new PeriodInfo();
    this.window = new WindowInfo();
    this.mediaPeriodQueue = new ConnectionHolder(period);
    this.eventTimes = new SparseArray();
  }

  /**
   * Updates the player used with this collector.
   *
   * @param player The {@link PlayerCore}.
   * @param looper The {@link Looper} used for listener callbacks.
   */
  public final void setPlayer(final PlayerCore player, Looper looper) {
    // Replacing an existing player is allowed only while the tracker's queue is empty; the first
    // call always passes.
    RelationUtil.checkState(this.player == null || ((com.google.common.collect.g) this.mediaPeriodQueue.queue).isEmpty());
    player.getClass();
    this.player = player;
    this.clock.createHandler(looper, null);
    ListenerGroup listeners2 = this.listeners;
    TaskRouter router = new TaskRouter(this, 1, player);
    listeners2.getClass();
    TimeSource clock2 = this.clock;
    RelationUtil.checkState(clock2 != null);
    // Rebuilds the group with the same listener entries and thread-check setting but on the new
    // looper's thread, routing through a TaskRouter that holds this collector and the player.
    this.listeners = new ListenerGroup(listeners2.listenerEntries, looper, looper.getThread(), clock2, router, listeners2.throwsOnWrongThread);
  }

  @Override
  public void onLoadCompleted(int windowIndex, ItemMarker mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
    // Source events resolve their time from the window and period they name, which may not be the
    // player's current ones.
    Segment eventTime = generateEventTimeForWindow(windowIndex, mediaPeriodId);
    sendEvent(eventTime, 1001, new ListenerDispatch(10));
  }

  @Override
  public void onLoadStarted(int windowIndex, ItemMarker mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, int persistenceStatus) {
    Segment eventTime = generateEventTimeForWindow(windowIndex, mediaPeriodId);
    sendEvent(eventTime, 1000, new ListenerDispatch(5));
  }

  @Override
  public void onDownstreamFormatChanged(int windowIndex, ItemMarker mediaPeriodId, LoadData mediaLoadData) {
    Segment eventTime = generateEventTimeForWindow(windowIndex, mediaPeriodId);
    sendEvent(eventTime, 1004, new TaskRouter(eventTime, 2, mediaLoadData));
  }

  @Override
  public void onLoadCanceled(int windowIndex, ItemMarker mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
    Segment eventTime = generateEventTimeForWindow(windowIndex, mediaPeriodId);
    sendEvent(eventTime, 1002, new ListenerDispatch(9));
  }

  @Override
  public void onLoadError(int windowIndex, ItemMarker mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
    Segment eventTime = generateEventTimeForWindow(windowIndex, mediaPeriodId);
    // Unlike the other load callbacks, the error dispatch carries the load info, the load data,
    // the exception and the cancel flag.
    sendEvent(eventTime, 1003, new ListenerDispatch(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled));
  }

  @Override
  public void onPlayerError(PlaybackError error) {
    ItemMarker mediaPeriodIdForErrorEvent;
    Segment eventTime;
    // Only a PlayerCoreError can name the media period that failed; any other error, or one with a
    // null period id, is timed at the current period.
    if (error instanceof PlayerCoreError) {
      PlayerCoreError source = (PlayerCoreError) error;
      mediaPeriodIdForErrorEvent = source.mediaPeriodId;
    } else {
      mediaPeriodIdForErrorEvent = null;
    }
    if (mediaPeriodIdForErrorEvent != null) {
      eventTime = generateEventTimeForMediaPeriod(mediaPeriodIdForErrorEvent);
    } else {
      eventTime = generateCurrentEventTime();
    }
    // Uses flag 10, the same as onPlayerErrorChanged, so the two share one eventTimes entry.
    sendEvent(eventTime, 10, new PairedListenerCall(eventTime, error, 10));
  }

  @Override
  public void onPlayerUpdate(PlayerUpdate playbackParameters) {
  }

  @Override
  public void onIsLoadingChanged(boolean isLoading) {
    sendEvent(generateCurrentEventTime(), 3, new ListenerDispatch(8));
  }

  @Override
  public void onPlaybackStateChanged(int state) {
    sendEvent(generateCurrentEventTime(), 4, new ListenerCall(15));
  }

  @Override
  public void onPlaybackSuppressionReasonChanged(int playbackState) {
    sendEvent(generateCurrentEventTime(), 6, new ListenerCall(7));
  }

  @Override
  public void onRenderedFirstFrame() {
  }

  @Override
  public void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    sendEvent(generateCurrentEventTime(), 5, new ListenerCall(10));
  }

  @Override
  public void onPlayerErrorChanged(PlaybackError error) {
    ItemMarker mediaPeriodIdForErrorEvent;
    Segment eventTime;
    if (error instanceof PlayerCoreError) {
      PlayerCoreError source = (PlayerCoreError) error;
      mediaPeriodIdForErrorEvent = source.mediaPeriodId;
    } else {
      mediaPeriodIdForErrorEvent = null;
    }
    if (mediaPeriodIdForErrorEvent != null) {
      eventTime = generateEventTimeForMediaPeriod(mediaPeriodIdForErrorEvent);
    } else {
      eventTime = generateCurrentEventTime();
    }
    // Same period choice as onPlayerError, but dispatched as a plain ListenerCall.
    sendEvent(eventTime, 10, new ListenerCall(9));
  }

  @Override
  public void onShuffleModeEnabledChanged(boolean isPlaying) {
    sendEvent(generateCurrentEventTime(), 9, new ListenerCall(20));
  }

  @Override
  public void onCueList(List list) {
    // Flag 27 is also used by onCues, so the two share one eventTimes entry.
    sendEvent(generateCurrentEventTime(), 27, new ListenerCall(13));
  }

  @Override
  public void onPlaybackParamsChanged(PlaybackParams tracks) {
    sendEvent(generateCurrentEventTime(), 12, new ListenerCall(2));
  }

  @Override
  public void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
    // Flag -1 keeps this snapshot apart from every other event's entry.
    sendEvent(generateCurrentEventTime(), -1, new ListenerCall(3));
  }

  @Override
  public void onPlaylistItemTransition(PlaylistItem mediaItem, int reason) {
    sendEvent(generateCurrentEventTime(), 1, new ListenerDispatch(17));
  }

  @Override
  public void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
    if (reason == 1) {
      this.isSeeking = false;
    }
    PlayerApi player = this.player;
    player.getClass();
    ConnectionHolder mediaPeriodQueueTracker = this.mediaPeriodQueue;
    // Recomputes the current period before taking the snapshot, so the event reflects the position
    // after the jump.
    mediaPeriodQueueTracker.currentPeriodId = ConnectionHolder.findCurrentPeriodId(player, (com.google.common.collect.g) mediaPeriodQueueTracker.queue, (ItemMarker) mediaPeriodQueueTracker.playingPeriodId, (PeriodInfo) mediaPeriodQueueTracker.period);
    Segment eventTime = generateCurrentEventTime();
    sendEvent(eventTime, 11, new DiscontinuityCall(eventTime, reason, oldPosition, newPosition));
  }

  @Override
  public void onTimelineChanged(int reason) {
    PlayerApi player = this.player;
    player.getClass();
    ConnectionHolder mediaPeriodQueueTracker = this.mediaPeriodQueue;
    mediaPeriodQueueTracker.currentPeriodId = ConnectionHolder.findCurrentPeriodId(player, (com.google.common.collect.g) mediaPeriodQueueTracker.queue, (ItemMarker) mediaPeriodQueueTracker.playingPeriodId, (PeriodInfo) mediaPeriodQueueTracker.period);
    // The current period is recomputed first, then the tracker's timeline map is refreshed from
    // the player's new timeline.
    mediaPeriodQueueTracker.updateTimelines(((PlayerCore) player).getCurrentTimeline());
    sendEvent(generateCurrentEventTime(), 0, new ListenerDispatch(16));
  }

  @Override
  public void onVideoSizeChanged(VideoDimensions videoSize) {
    // Rendering-side events (video size, skip silence, audio session, surface size) are timed at
    // the reading period, not the current one.
    Segment eventTime = generateReadingEventTime();
    sendEvent(eventTime, 25, new VideoSizeCall(eventTime, videoSize));
  }

  @Override
  public void onMediaInfoChanged(MediaInfo mediaMetadata) {
    sendEvent(generateCurrentEventTime(), 14, new ListenerDispatch(0));
  }

  @Override
  public void onCues(CueBundle cueGroup) {
    sendEvent(generateCurrentEventTime(), 27, new ListenerCall(21));
  }

  @Override
  public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    sendEvent(generateReadingEventTime(), 23, new ListenerDispatch(6));
  }

  @Override
  public void onAudioSessionIdChanged(int audioSessionId) {
    sendEvent(generateReadingEventTime(), 21, new ListenerDispatch(1));
  }

  @Override
  public void onTracksChanged(TrackGroups tracks) {
    sendEvent(generateCurrentEventTime(), 2, new ListenerCall(12));
  }

  @Override
  public void onSurfaceSizeChanged(int width, int height) {
    sendEvent(generateReadingEventTime(), 24, new ListenerCall(22));
  }

  @Override
  public void onMetadata(MetadataEntries metadata) {
    sendEvent(generateCurrentEventTime(), 28, new ListenerCall(4));
  }

  @Override
  public void onIsPlayingChanged(boolean isPlaying) {
    sendEvent(generateCurrentEventTime(), 7, new ListenerCall(5));
  }

  @Override
  public void onCommandsChanged(CommandSet commands) {
    sendEvent(generateCurrentEventTime(), 13, new ListenerDispatch(15));
  }

  /** Generates an {@link Segment} for the current event. */
  public final Segment generateCurrentEventTime() {
    // Falls back to the player's current window inside generateEventTimeForMediaPeriod when the
    // tracker has no current period.
    return generateEventTimeForMediaPeriod((ItemMarker) this.mediaPeriodQueue.currentPeriodId);
  }

  /** Generates an event time corresponding to a window index and media period id. */
  public final Segment generateEventTimeForWindow(int windowIndex, ItemMarker mediaPeriodId) {
    // A period id known to the tracker's timeline map gives a period-based snapshot. An unknown id
    // is paired with the empty timeline, and generateEventTime then drops the id. With no id, the
    // current timeline is used unless windowIndex is past its end: index 3 with 2 windows gives
    // the empty timeline.
    this.player.getClass();
    if (mediaPeriodId != null) {
      Interval mediaPeriodTimeline = (Interval) ((LookupMap) this.mediaPeriodQueue.timelines).get(mediaPeriodId);
      if (mediaPeriodTimeline != null) {
        return generateEventTimeForMediaPeriod(mediaPeriodId);
      }
      return generateEventTime(Interval.EMPTY, windowIndex, mediaPeriodId);
    }
    Interval timeline = ((PlayerCore) this.player).getCurrentTimeline();
    if (windowIndex >= timeline.getWindowCount()) {
      timeline = Interval.EMPTY;
    }
    return generateEventTime(timeline, windowIndex, null);
  }

  public final Segment generateEventTimeForMediaPeriod(ItemMarker mediaPeriodId) {
    // With a period id in the timeline map, the window index comes from that timeline's period
    // entry. Otherwise the snapshot uses the player's current window, with the empty timeline when
    // that index is not below the window count.
    this.player.getClass();
    Interval timeline;
    if (mediaPeriodId == null) {
      timeline = null;
    } else {
      timeline = (Interval) ((LookupMap) this.mediaPeriodQueue.timelines).get(mediaPeriodId);
    }
    if (mediaPeriodId != null && timeline != null) {
      return generateEventTime(timeline, timeline.getPeriod(mediaPeriodId.periodUid, this.period).windowIndex, mediaPeriodId);
    }
    int windowIndex = ((PlayerCore) this.player).getCurrentWindowIndex();
    Interval currentTimeline = ((PlayerCore) this.player).getCurrentTimeline();
    if (windowIndex >= currentTimeline.getWindowCount()) {
      currentTimeline = Interval.EMPTY;
    }
    return generateEventTime(currentTimeline, windowIndex, null);
  }

  public final void sendEvent(Segment eventTime, int eventFlag, ListenerEvent event) {
    // The snapshot is recorded before dispatch, so listeners invoked for this flag can already
    // read it from eventTimes.
    this.eventTimes.put(eventFlag, eventTime);
    this.listeners.sendEvent(eventFlag, event);
  }

  /** Generates an event time corresponding to a given timeline and window index in that timeline. */
  public final Segment generateEventTime(Interval timeline, int windowIndex, ItemMarker mediaPeriodId) {
    // Position rules: an ad period uses the player's position only when it is the current window
    // and the same ad group and ad index are playing, otherwise 0. A non-ad current window uses
    // the content position, an empty timeline gives 0, and any other window uses its default
    // position in milliseconds. The current timeline, window, period id, content position and
    // buffered duration are always captured alongside.
    long eventPositionMs;
    long eventBufferedPositionMs;
    if (timeline.isEmpty()) {
      // An empty timeline cannot locate a period, so any supplied id is dropped.
      mediaPeriodId = null;
    }
    ItemMarker eventMediaPeriodId = mediaPeriodId;
    this.clock.getClass();
    long realtimeMs = SystemClock.elapsedRealtime();

    // The window counts as current only if the timeline equals the player's current timeline and
    // the index matches the player's current window.
    boolean isCurrentWindow = timeline.equals(((PlayerCore) this.player).getCurrentTimeline())
            && windowIndex == ((PlayerCore) this.player).getCurrentWindowIndex();
    // For an ad period, the playback position is used only when that exact ad group and ad index
    // are playing; otherwise the position is 0.
    if (eventMediaPeriodId != null && eventMediaPeriodId.isAd()) {
      if (isCurrentWindow) {
        PlayerApi player = this.player;
        if (((PlayerCore) player).getCurrentAdGroupIndex() == eventMediaPeriodId.adGroupIndex && ((PlayerCore) player).getCurrentAdIndexInAdGroup() == eventMediaPeriodId.adIndexInAdGroup) {
          ((PlayerCore) player).verifyApplicationThread();
          eventPositionMs = ((PlayerCore) player).positionMsOf(((PlayerCore) player).playbackInfo);
        } else {
          eventPositionMs = 0;
        }
      } else {
        eventPositionMs = 0;
      }
    } else if (isCurrentWindow) {
      PlayerApi player2 = this.player;
      PlayerCore playerCore = (PlayerCore) player2;
      playerCore.verifyApplicationThread();
      eventPositionMs = playerCore.getContentPosition();
    } else if (timeline.isEmpty()) {
      eventPositionMs = 0;
    } else {
      // A window that is not playing reports its default start position, converted from
      // microseconds by usToMs.
      eventPositionMs = MediaUtil.usToMs(timeline.getWindow(windowIndex, this.window, 0).defaultPositionUs);
    }
    PlayerApi player3 = this.player;
    ItemMarker currentMediaPeriodId = (ItemMarker) this.mediaPeriodQueue.currentPeriodId;
    Interval currentTimeline = ((PlayerCore) player3).getCurrentTimeline();
    int currentWindowIndex = ((PlayerCore) this.player).getCurrentWindowIndex();
    long contentPositionMs = ((PlayerCore) this.player).getContentPosition();
    PlayerCore bufferedPlayer = (PlayerCore) this.player;
    bufferedPlayer.verifyApplicationThread();
    // Taken from totalBufferedDurationUs in the player's playbackInfo and converted to
    // milliseconds.
    eventBufferedPositionMs = MediaUtil.usToMs(bufferedPlayer.playbackInfo.totalBufferedDurationUs);
    return new Segment(realtimeMs, timeline, windowIndex, eventMediaPeriodId, eventPositionMs,
            currentTimeline, currentWindowIndex, currentMediaPeriodId, contentPositionMs, eventBufferedPositionMs);
  }

  public final Segment generateReadingEventTime() {
    // The reading period may be ahead of the current one.
    return generateEventTimeForMediaPeriod((ItemMarker) this.mediaPeriodQueue.readingPeriodId);
  }

  @Override
  public final void onTrackSelectionSettingsChanged(TrackSelectionSettings cueGroup) {
    // Flag 19; the parameter name does not match its type, and the argument is not used in the
    // event.
    sendEvent(generateCurrentEventTime(), 19, new ListenerCall(23));
  }
}
