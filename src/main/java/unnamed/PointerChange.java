/*
 * Holds a fixed snapshot of one pointer across two events: its id, uptime, packed position, down
 * state and pressure now, beside the uptime, position and down state it had at the previous event.
 * The constructor takes these in a different order from the field declarations, so callers must
 * follow its parameter list.
 */
package unnamed;

import java.util.List;

/** A pointer's state now and at the previous event. */
public final class PointerChange {
    public final long id, uptime, position, previousUptime, previousPosition, scrollDelta, originalPosition;
    public final boolean down, previousDown;
    public final float pressure;
    public final int type;
    public final List historical;

    public PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime, long previousPosition, boolean previousDown, int type, List historical, long scrollDelta, long originalPosition) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
    }
}
