/*
 * Message type with a shared default instance registered through tm9 when the class loads, with
 * builder and lazily built parser access through t. Presence of first, second, third and name is
 * tracked as bits 1, 2, 4 and 8 of bitField0_. The message-typed getters fall back to their own
 * default instance when unset.
 */
package unnamed;

public final class Message3 extends tm9 {
    private static final Message3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private Detail first_;
    private boolean flag_;
    private String name_;
    private Info second_;

    static {
        Message3 message3 = new Message3();
        DEFAULT_INSTANCE = message3;
        tm9.p(Message3.class, message3);
    }

    public Message3() {
        String str = "";
        name_ = str;
    }

    public static Message3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object t(int methodToInvoke) {
        // Method codes are shifted by one, so code 1 returns the byte 1, code 4 a new empty
        // Message3, code 6 the shared default and code 7 the parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new eo9(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new Message3();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field builds a single ProtoParser even
                // when several threads ask at once.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (Message3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParser(Message3.DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final Detail getFirst() {
        Detail detail = first_;
        // Never returns null: an unset field yields Detail's default instance.
        return detail == null ? Detail.getDefaultInstance() : detail;
    }

    public final boolean getFlag() {
        return flag_;
    }

    public final String getName() {
        return name_;
    }

    public final Info getSecond() {
        Info info = second_;
        return info == null ? Info.getDefaultInstance() : info;
    }

    public final boolean hasFirst() {
        return (bitField0_ & 1) != 0;
    }

    public final boolean hasName() {
        return (bitField0_ & 8) != 0;
    }

    public final boolean hasSecond() {
        return (bitField0_ & 2) != 0;
    }

    public final boolean hasThird() {
        return (bitField0_ & 4) != 0;
    }

    public final void setName(String str) {
        // Marks the name as present, which hasName then reports.
        bitField0_ |= 8;
        name_ = str;
    }
}
