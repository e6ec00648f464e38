package unnamed;

import androidx.lifecycle.Observer;

/** An observer of a live value whose type each implementation casts for itself. */
public interface ValueObserver extends Observer<Object> {
}
