package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

public interface ve2 {
    /**
     * Creates the event listener for one call.
     */
    EventListener c(Call call);
}
