/*
 * An indication node that gives its host view back to its owning container when detached. It
 * clears its entry and invalidates itself first. If the container maps this node to a host, that
 * host is disposed and removed from both of the container's maps: one keyed by node and a second
 * keyed by host. It is then added to the container's unusedHosts.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class FrameTrackedNode extends IndicationNode {
    public HostView entry;
    public HostContainer owner;

    @Override
    public void onDetach() {
        HostContainer container = this.owner;
        // Without an owner nothing is cleared, not even entry.
        if (container != null) {
            this.entry = null;
            JsonUtils.invalidate(this);
            MultiHolder maps = container.hostMaps;
            HostView host = (HostView) ((LinkedHashMap) maps.first).get(this);
            if (host != null) {
                host.dispose();
                LinkedHashMap map = (LinkedHashMap) maps.first;
                HostView current = (HostView) map.get(this);
                // The host-keyed entry is removed before the node-keyed one so both maps drop the
                // pair together.
                if (current != null) {
                    ((LinkedHashMap) maps.second).remove(current);
                }
                map.remove(this);
                container.unusedHosts.add(host);
            }
        }
    }

    public FrameTrackedNode(InteractionSource interactionSource, boolean z, float f, SharedDelegate sharedDelegate, ColorSource colorSource) {
        super(interactionSource, z, f, sharedDelegate, colorSource);
    }
}
