package unnamed;

/**
 * A connection to the player service: the service once bound, the callbacks and name it is
 * started with, and what its initialize gave back.
 */
public final class PlayerConnectionHolder {
    public IPlayerService service;
    public Object callback;
    public String clientName;
    public Object initResult;
}
