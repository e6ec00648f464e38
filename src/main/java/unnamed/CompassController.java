package unnamed;

/** Holds the map compass and its settings; the fade animation sets the compass alpha. */
public final class CompassController {
    public CompassSettings settings = new CompassSettings();
    public CompassView compassView;
    /** The camera animations plugin that turns the camera north; without it the camera jumps. */
    public ServiceMarker owner;
    public com.mapbox.maps.plugin.delegates.MapCameraManagerDelegate mapCameraManager;
    /** Actions still to run once the compass is clicked. */
    public final java.util.List<Object> pendingActions = new java.util.ArrayList<>();
}
