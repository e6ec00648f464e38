package unnamed;

public interface ve2 {
    /**
     * Creates the event listener for one call.
     */
    we2 c(xk6 call);
}
