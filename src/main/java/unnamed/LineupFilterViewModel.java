package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Map;

/**
 * The line-up grid's display choices: the schedule toggle (isClearAll) and local times. The
 * shared state holds the festival days the grid has pages for, loaded on first use.
 */
public class LineupFilterViewModel extends ViewModel {
    public static MutableLiveData<List<Map<String, String>>> sharedState;

    public final MutableLiveData<Boolean> isClearAll = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> inLocalTime = new MutableLiveData<>(false);

    public static LiveData<List<Map<String, String>>> getSharedState() {
        if (sharedState == null) {
            sharedState = new MutableLiveData<>();
            LineupLoader.load(true, (success, days) -> {
                if (success && days != null) {
                    sharedState.setValue(days);
                }
            });
        }
        return sharedState;
    }
}
