/*
 * Holds an account, a sign-in account, an int of flags and a version as one immutable parcelable,
 * and writes those four values into a Parcel as numbered fields 1 to 4 inside one object block.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountSignInRequest extends SafeParcelableBase {

    public static final Parcelable.Creator<AccountSignInRequest> CREATOR = new SafeParcelCreator(5);
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int flags;
    public final int version;

    public AccountSignInRequest(int version, Account account, int flags, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.flags = flags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel out, int dest) {
        int i = this.version;
        // The value returned here goes to finishObject after the last field, so every field must
        // be written between these two calls.
        int header = ParcelWriter.beginObject(out, 20293);
        // Each int field gets an explicit header with its id and a size of 4 before the raw int;
        // the parcelable fields at ids 2 and 4 go through writeParcelable with their id instead.
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(i);
        ParcelWriter.writeParcelable(out, 2, this.account, dest);
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(this.flags);
        ParcelWriter.writeParcelable(out, 4, this.signInAccount, dest);
        ParcelWriter.finishObject(out, header);
    }
}
