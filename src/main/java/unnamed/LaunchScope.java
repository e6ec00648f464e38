package unnamed;

/**
 * Where a launch happens; a scope with a registry gets the launched job's cancel handler.
 */
public class LaunchScope {
    public CancelRegistry registry;
}
