package unnamed;

public final class ServiceBrokerConstants {
    /** The service broker protocol version. */
    public static final int VERSION = 1;
}
