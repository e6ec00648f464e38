/*
 * Callback that yields a float value for a given time within a TimeContext.
 */
package unnamed;

public interface FloatAtTime {
    float getFloatAt(long time, TimeContext context);
}
