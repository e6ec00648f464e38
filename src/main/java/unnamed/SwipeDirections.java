package unnamed;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Field;

/** The swipe direction a SwipeDismissBehavior was given (Material keeps it without a getter). */
public final class SwipeDirections {
    public static int of(SwipeDismissBehavior behavior) {
        try {
            Field field = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            return SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
        }
    }
}
