package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.syvinor.uwcore.ktx.objects.UWAppEvent;

/**
 * Holds the event the app currently shows; screens observe currentEvent to follow event switches.
 */
public abstract class AppEventHolder {
    public final MutableLiveData<UWAppEvent> currentEvent = new MutableLiveData<>();

    public void updateCurrentEvent(UWAppEvent event) {
        currentEvent.setValue(event);
    }
}
