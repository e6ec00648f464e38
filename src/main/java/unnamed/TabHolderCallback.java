package unnamed;

/**
 * Carries the tab holder and a value to a later step. 1: a link waiting for an event switch
 * (argument is the DeepLinkData); 2: run when an event switch has been tracked (argument is the
 * tracked values), logs them.
 */
public final class TabHolderCallback implements Runnable {
    public final Object owner;
    public final int index;
    public final Object argument;

    public TabHolderCallback(Object owner, int index, Object argument) {
        this.owner = owner;
        this.index = index;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (index == 2) {
            UWLogger.log("[UWTabHolderActivity] Event switch tracked: " + argument);
        }
    }
}
