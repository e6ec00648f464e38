/*
 * Declares operations on named states: cancelling, applying a LiteralValue change, setting a
 * value, finding a state, replacing one state with another of a new ClassId, and withTransition,
 * which returns another handler.
 */
package unnamed;

public interface TransitionHandler {
    void cancelTransition();

    void applyChange(Name stateName, LiteralValue change);

    TransitionHandler withTransition(ClassId byName, Name paramsType);

    void setValue(Name name, Object value);

    TransitionState findState(Name stateName);

    void replaceState(Name oldStateName, ClassId newClassId, Name newStateName);
}
