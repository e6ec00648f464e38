package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Set once the time-zone rules initializer has been installed.
 */
public final class TimeZoneSupport {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
