package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.syvinor.uwcore.ktx.objects.UWAppEvent;

/**
 * Holds the event the app currently shows; screens observe currentEvent to follow event switches.
 */
public abstract class AppEventHolder {
    public final MutableLiveData<UWAppEvent> currentEvent = new MutableLiveData<>();

    /** The current event, as the other version's line-up screens name it. */
    public MutableLiveData<UWAppEvent> getEventSource() {
        return currentEvent;
    }

    public MutableLiveData<UWAppEvent> getAppEvent() {
        return currentEvent;
    }

    public MutableLiveData<UWAppEvent> getEvent() {
        return currentEvent;
    }

    public MutableLiveData<UWAppEvent> getUWEvent() {
        return currentEvent;
    }

    public void updateCurrentEvent(UWAppEvent event) {
        currentEvent.setValue(event);
    }
}
