/*
 * An abstract base with no members that marks subclasses as Android Parcelable.
 */
package unnamed;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
}
