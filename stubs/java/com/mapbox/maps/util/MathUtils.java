// Stand-in for the Mapbox Maps SDK's math helpers (not served by Maven Central).
package com.mapbox.maps.util;

public final class MathUtils {
    public static final MathUtils INSTANCE = new MathUtils();

    /**
     * Turns bearings into the shortest turns between them: each bearing after the first is moved
     * by whole turns to lie within 180 degrees of the one before (350 then 10 gives 350, 370).
     */
    public double[] prepareOptimalBearingPath(double[] bearings) {
        double[] path = new double[bearings.length];
        for (int i = 0; i < bearings.length; i++) {
            double bearing = bearings[i];
            if (i > 0) {
                double previous = path[i - 1];
                while (bearing - previous > 180.0) {
                    bearing -= 360.0;
                }
                while (previous - bearing > 180.0) {
                    bearing += 360.0;
                }
            }
            path[i] = bearing;
        }
        return path;
    }
}
