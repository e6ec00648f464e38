package unnamed;

import androidx.lifecycle.Observer;

import com.syvinor.uwcore.ktx.objects.UWAppEvent;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The dialog enroll page's events observer: the events that can be home events become the home
 * event picker's choices, as the enroll screen's own observer does.
 */
public final class EventsObserver implements Observer<List<UWAppEvent>> {
    public final RegisterDialogFragment fragment;
    public final int kind;

    public EventsObserver(RegisterDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<UWAppEvent> events) {
        fragment.homeEvents = (List) events.stream().filter(new ItemFilter(7)).collect(Collectors.toList());
        fragment.homeEventSelector.setDelegate(fragment.selectorDelegate);
        fragment.homeEventSelector.setDataSource(new EventTitleProvider(kind, fragment.homeEvents));
    }
}
