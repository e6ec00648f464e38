package unnamed;

/** Base class holding the shared reader state; subclasses parse the chunks. */
public abstract class BaseExtractor {

  public TaggedHolder header;
  public long pendingSeek;
  public long position;
  public int state;
  public long lastTimestamp;

  public boolean isSeekable;
  public long streamOffset;
  public PageSeeker chunk;
  public boolean isEndOfStream;
  public final PacketBuffer buffer;

  public TrackSink source;
  public ExtractorSink sink;
  public int reserved;

  public BaseExtractor() {
    this.buffer = new PacketBuffer();
    this.header = new TaggedHolder(13, (byte) 0);
  }

  /** Sets the pending seek to {@code position}. */
  public void setPendingSeek(long position) {
    pendingSeek = position;
  }

  /** Resets the extractor's internal state. */
  public void reset(boolean resetPayload) {
    // A full reset rebuilds the header and zeroes position and state. A partial reset keeps both
    // and sets state to 1. Both paths clear the timestamp to -1 and the pending seek.
    if (resetPayload) {
      header = new TaggedHolder(13, (byte) 0); 
      position = 0;
      state = 0;
    } else {
      state = 1;
    }
    lastTimestamp = -1L;
    pendingSeek = 0;
  }

  public abstract long read(ParsableBytes input);

  public abstract boolean parseChunk(ParsableBytes packet, long position, TaggedHolder params)
      throws MalformedDataException;
}
