/*
 * Receives Mapbox map-loading errors and passes each one unchanged to NativeObserver.g.
 */
package unnamed;

import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorCallback;
import com.mapbox.maps.NativeObserver;

public final class MapLoadingErrorForwarder implements MapLoadingErrorCallback {

	@Override
	public final void run(MapLoadingError e) {
		NativeObserver.g(e);
	}
}
