/*
 * Renders the owner, a colon, then the key set of the map read through the owner's first delegated
 * property.
 */
package unnamed;

import java.util.Map;

public final class MapKeysDescription implements SharedHolder {
    public final MapHolder owner;

    public MapKeysDescription(MapHolder owner) {
        this.owner = owner;
    }

    @Override
    public final String toString() {
        MapHolder owner = this.owner;
        return owner + ": " + ((Map) ut3.J(owner.mapDelegate, MapHolder.delegatedProperties[0])).keySet();
    }
}
