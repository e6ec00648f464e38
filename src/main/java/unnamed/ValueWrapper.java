package unnamed;

import android.os.Looper;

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

    /** May be set from any thread: off the main thread the value is posted to it. */
    @Override
    public void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            postValue(value);
            return;
        }
        super.setValue(value);
    }

    /** The value held, as the import flag reads it. */
    public T value() {
        return getValue();
    }

    public void set(T value) {
        setValue(value);
    }

    /** Sets the value, as the line-up's screens write their choices. */
    public void h(T value) {
        setValue(value);
    }

    public void update(T value) {
        setValue(value);
    }

    public void post(T value) {
        postValue(value);
    }
}
