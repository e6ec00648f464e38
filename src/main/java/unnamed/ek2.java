package unnamed;

/**
 * EventDayListSerializer as the obfuscated files name it.
 */
public final class ek2 {
    public static final rb4 a = EventDayListSerializer.INSTANCE;
}
