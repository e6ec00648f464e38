package A0;

/**
 * A geofencing event rebuilt from the extras of a Location Services intent: the error code (-1 for
 * none), the transition, the triggering geofences and the triggering location.
 */
public final class GeofencingEvent {
	public int a;
	public int b;
	public Object c;
	public Object d;
}
