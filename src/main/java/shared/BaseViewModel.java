package shared;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models: kept across configuration changes by AndroidX's ViewModel store.
 */
public abstract class BaseViewModel extends ViewModel {
}
