package unnamed;

import android.content.Context;

/**
 * The keychain entry of one passport account: the access token stored under the account name in
 * the UWPassportKeychainService preferences.
 */
public final class PrefsEditor {
    public final Context context;
    public final int kind;
    public final String account;
    public final boolean synchronizable;

    public PrefsEditor(Context context, int kind, String account, boolean synchronizable) {
        this.context = context;
        this.kind = kind;
        this.account = account;
        this.synchronizable = synchronizable;
    }
}
