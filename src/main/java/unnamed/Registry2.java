package unnamed;

public abstract class Registry2 {

    /**
     * Static initializers run in source order, so this exists before LibraryInit loads.
     */
    public static final SwitchingLambda defaultRegistry = new SwitchingLambda(21);

    static {
        // makes sure LibraryInit is loaded together with this class
        int i = LibraryInit.state;
    }
}
