/*
 * Static checks that throw without a message, longitude helpers for map points, and a shortcut to
 * the preferences holder.
 */
package unnamed;

public final class InternalUtils {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** The point with its longitude wrapped into -180..180. */
    public static com.mapbox.geojson.Point normalizeLongitude(com.mapbox.geojson.Point point) {
        double longitude = point.longitude();
        if (longitude >= -180.0 && longitude <= 180.0) {
            return point;
        }
        // For 190 this gives (370 % 360 + 360) % 360 - 180 = -170. The added 360 keeps Java's
        // remainder non-negative below -180, so -190 gives 170.
        double wrapped = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        return com.mapbox.geojson.Point.fromLngLat(wrapped, point.latitude());
    }

    /** The start moved by a whole turn of longitude when that brings it within 180 degrees of the end. */
    public static com.mapbox.geojson.Point adjustLongitudeNear(com.mapbox.geojson.Point start, com.mapbox.geojson.Point end) {
        // Only the start moves. For start 170 and end -170 the delta is -340, so the start becomes
        // -190, which is 20 degrees from the end.
        double delta = end.longitude() - start.longitude();
        if (delta > 180.0) {
            return com.mapbox.geojson.Point.fromLngLat(start.longitude() + 360.0, start.latitude());
        }
        if (delta < -180.0) {
            return com.mapbox.geojson.Point.fromLngLat(start.longitude() - 360.0, start.latitude());
        }
        return start;
    }

    public static void checkStateTrue(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** The app's preferences. */
    public static PreferencesEditorHolder getPreferences() {
        return PreferencesEditorHolder.getInstance();
    }
}
