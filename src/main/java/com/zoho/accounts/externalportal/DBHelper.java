package com.zoho.accounts.externalportal;

import android.content.Context;

import com.zoho.accounts.externalportal.database.AccountsDatabase;
import com.zoho.accounts.externalportal.database.User;

public class DBHelper {
    public static AccountsDatabase database;
    /** The database under the name the desk's logout reads it by. */
    public static AccountsDatabase b;
    private static DBHelper instance;

    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            database = new AccountsDatabase(context.getApplicationContext());
            b = database;
            instance = new DBHelper();
        }
        return instance;
    }

    /** getInstance under the name the desk's logout calls it by. */
    public static DBHelper b(Context context) {
        return getInstance(context);
    }

    // parameterName names the zuid argument in the failure when it is missing
    public static User getUser(String zohouserZuid, String parameterName) {
        if (zohouserZuid == null) {
            throw new NullPointerException(parameterName);
        }
        return database.userDao().get(zohouserZuid);
    }
}
