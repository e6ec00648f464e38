/*
 * Record made of a payload and an encoding, with no timestamp of its own.
 */
package unnamed;

public final class EventRecord extends BaseRecord {

  public final Payload payload;

  public final Encoding encoding;

  public EventRecord(Payload payload, Encoding encoding) {
    this.payload = payload;
    this.encoding = encoding;
  }

  @Override
  public final Long getTimestamp() {
    return null;
  }

  @Override
  public final Encoding getEncoding() {
    return encoding;
  }
}
