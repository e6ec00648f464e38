/*
 * Saved view state that carries an error text and an error-enabled flag on top of the superclass's
 * parcelled state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class ErrorSavedState extends q {

    public static final Creator<ErrorSavedState> CREATOR = new ParcelCreator(7);
    public CharSequence error;
    public boolean errorEnabled;

    public ErrorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must follow the order in writeToParcel: superclass state first, then the text,
        // then the flag stored as 1 or 0.
        error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        errorEnabled = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + error + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(error, parcel, i);
        parcel.writeInt(errorEnabled ? 1 : 0);
    }

    public ErrorSavedState(Parcelable parcelable) {
        // State built from a Parcelable starts with a null error and errorEnabled false until they
        // are set.
        super(parcelable);
    }
}
