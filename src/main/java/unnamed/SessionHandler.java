/*
 * Listener that, on an event or a reset, traverses nodes with MultiUtility.instanceSixteen and a
 * DispatchFunction4 built with selector 14 or 15.
 */
package unnamed;

public final class SessionHandler extends ListenerBase implements Listener {
    public DispatchFunction4 stateHolder;

    @Override
    public final void onEvent(Event event) {
        SharedUtils.traverseNodes(this, MultiUtility.instanceSixteen, new DispatchFunction4(14));
        // The getClass() call throws NullPointerException when stateHolder is unset.
        this.stateHolder.getClass();
    }

    @Override
    public final void onReset() {
        SharedUtils.traverseNodes(this, MultiUtility.instanceSixteen, new DispatchFunction4(15));
    }
}
