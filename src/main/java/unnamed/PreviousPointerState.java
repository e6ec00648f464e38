package unnamed;

/** What is kept of a pointer that is still down, for the next event. */
public final class PreviousPointerState {
    public final long uptime;
    public final long screenPosition;
    public final boolean down;

    public PreviousPointerState(long uptime, long screenPosition, boolean down) {
        this.uptime = uptime;
        this.screenPosition = screenPosition;
        this.down = down;
    }
}
