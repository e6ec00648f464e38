package unnamed;

/** State found by name while a transition is applied. */
public interface TransitionState {
}
