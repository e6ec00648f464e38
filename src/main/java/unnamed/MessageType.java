/*
 * Enum of message kinds, each with the fixed integer that getNumber returns, from UNKNOWN as 0 to
 * DISPLAY_NOTIFICATION as 3.
 */
package unnamed;

public enum MessageType implements NumberedValue {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    @Override
    public final int getNumber() {
        return this.value;
    }

    private final int value;

    private MessageType(int value) {
        this.value = value;
    }
}
