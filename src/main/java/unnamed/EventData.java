package unnamed;

import android.os.Bundle;

/**
 * A logged event: its name and parameters.
 */
public final class EventData {
    public final String name;
    public final Bundle params;

    public EventData(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
