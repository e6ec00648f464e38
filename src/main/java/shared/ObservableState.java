package shared;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that a view model sets and its screen observes (AndroidX's MutableLiveData).
 */
public class ObservableState<T> extends MutableLiveData<T> {
}
