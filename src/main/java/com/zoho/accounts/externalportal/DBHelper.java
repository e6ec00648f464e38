package com.zoho.accounts.externalportal;

import android.content.Context;

import com.zoho.accounts.externalportal.database.AccountsDatabase;
import com.zoho.accounts.externalportal.database.User;

public class DBHelper {
    public static AccountsDatabase database;
    private static DBHelper instance;

    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            database = new AccountsDatabase(context.getApplicationContext());
            instance = new DBHelper();
        }
        return instance;
    }

    // parameterName names the zuid argument in the failure when it is missing
    public static User getUser(String zohouserZuid, String parameterName) {
        if (zohouserZuid == null) {
            throw new NullPointerException(parameterName);
        }
        return database.userDao().get(zohouserZuid);
    }
}
