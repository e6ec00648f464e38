package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the values given under a state found by a transition handler. */
public final class StateCollector implements TransitionState {
    public final Object owner;
    public final int tag;
    public final List<Object> values = new ArrayList<>();

    public StateCollector(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }
}
