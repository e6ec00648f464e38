package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData subclass; the no-argument form starts without a value.
 */
public class ValueWrapper extends MutableLiveData {
    public ValueWrapper() {
    }

    public ValueWrapper(Object value) {
        super(value);
    }
}
