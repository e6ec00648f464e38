package unnamed;

public final class MessageInfoParser {
  public final MessagePrototype info;
  public final String encodedInfo;
  public final Object[] objects;
  public final int decodedFlags;

  public MessageInfoParser(MessagePrototype prototype, String str, Object[] objArr) {
    this.info = prototype;
    this.encodedInfo = str;
    this.objects = objArr;
    // The first value is encoded over several chars, 13 bits per char for chars at or above 0xD800.
    int i = 1;
    char charAt = str.charAt(0);
    if (charAt < 55296) {
      this.decodedFlags = charAt;
      return;
    }
    // Example: chars 0xE001 then 0x0005 give 1 | (5 << 13) = 40961. str must be non-empty and end
    // the run with a char below 0xD800, or charAt throws.
    int value = charAt & 8191;
    int shift = 13;
    while (true) {
      int next = i + 1;
      char charAt2 = str.charAt(i);
      if (charAt2 >= 55296) {
        value |= (charAt2 & 8191) << shift;
        shift += 13;
        i = next;
      } else {
        this.decodedFlags = value | (charAt2 << shift);
        return;
      }
    }
  }
}
