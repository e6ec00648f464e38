package unnamed;

/** The system window insets behind a ViewInsets. */
public final class ViewInsetsImpl {
    public final EdgeInsets system;

    public ViewInsetsImpl(EdgeInsets system) {
        this.system = system;
    }

    public EdgeInsets systemInsets() {
        return system;
    }

    /** The same insets with the system ones used up. */
    public ViewInsets consumeSystemInsets() {
        return new ViewInsets(EdgeInsets.ZERO);
    }
}
