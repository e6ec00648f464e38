package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData subclass; the no-argument form starts without a value.
 */
public class ValueWrapper<T> extends MutableLiveData<T> {
    public ValueWrapper() {
    }

    public ValueWrapper(T value) {
        super(value);
    }
}
