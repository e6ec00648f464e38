package shared;

import androidx.lifecycle.MutableLiveData;

public final class StateFactory {
    private StateFactory() {
    }

    /**
     * A new state with no value set yet.
     */
    public static <T> MutableLiveData<T> newState() {
        return new MutableLiveData<>();
    }
}
