package unnamed;

/**
 * EventDayListSerializer as the obfuscated files name it.
 */
public final class ek2 {
    public static final ItemFormat a = EventDayListSerializer.INSTANCE;
}
