/*
 * Singleton one-argument lambda that tests whether an ItemView's state flags contain
 * ItemFlags.TRACK_KEY; the Object overload casts its argument and delegates to the typed invoke.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TrackPredicate extends Lambda implements Function1 {
    public static final TrackPredicate INSTANCE = new TrackPredicate();

    public TrackPredicate() {
        super(1);
    }

    public final Boolean invoke(ItemView itemView) {
        return Boolean.valueOf(
            itemView.getState().flags.contains(ItemFlags.TRACK_KEY));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((ItemView) obj);
    }
}
