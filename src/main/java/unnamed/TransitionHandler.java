package unnamed;

public interface TransitionHandler {
    void cancelTransition();

    void applyChange(ej5 stateName, vv0 change);

    /**
     * withTransition returns a TransitionHandler, so calls can be chained.
     */
    TransitionHandler withTransition(tv0 byName, ej5 paramsType);

    void setValue(ej5 name, Object value);

    re4 findState(ej5 stateName);

    void replaceState(ej5 oldStateName, tv0 newClassId, ej5 newStateName);
}
