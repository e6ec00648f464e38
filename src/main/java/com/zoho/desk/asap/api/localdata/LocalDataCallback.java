/*
 * Base Retrofit callback that turns every response or failure into a call to either onSuccess or
 * onError, using ZDPortalException code 104 for missing data and 106 for server errors. It also
 * holds static helpers: Gson conversion of users and lists, an org-feature check, and lazily
 * created singletons for the core, tickets and home Room databases and for the tickets and
 * knowledge-base helpers. Each database loads SQLCipher's native library, opens through its
 * open-helper factory and allows main-thread queries.
 */
package com.zoho.desk.asap.api.localdata;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUser;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.localdata.ListTypeConverter$Companion$restoreASAPUser$1;
import com.zoho.desk.asap.asap_community.localdata.ListTypeConverter$Companion$restoreList$1;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;
import com.zoho.desk.asap.asap_tickets.utils.TicketsHelper;
import com.zoho.desk.asap.asap_tickets.utils.TicketsOrgFeatures;
import com.zoho.desk.asap.kb.utils.KBSettingsHolder;
import com.zoho.desk.asap.localdata.ZDPHomeDatabase;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class LocalDataCallback implements Callback {


    public static boolean isSupportedOrgFeature(Context context, String feature) {
        // Returns true only when the stored org id equals this one fixed value and the feature is
        // in TicketsOrgFeatures.SUPPORTED_ORG_FEATURES; every other org gets false for every
        // feature.
        return 60006847101L == ZohoDeskPrefUtil.getInstance(context).getOrgId()
                && TicketsOrgFeatures.SUPPORTED_ORG_FEATURES.contains(feature);
    }
    public static final String serializeUser(ASAPUser user) {
        return new Gson().toJson(user);
    }

    public static final ASAPUser parseUser(String userString) {
        // Gson builds an ASAPUser from the generic type held by the
        // ListTypeConverter$Companion$restoreASAPUser$1 instance. A null string gives null, and
        // malformed JSON throws Gson's parse exception.
        return new Gson().fromJson(userString, new ListTypeConverter$Companion$restoreASAPUser$1().getType());
    }

    public static final List parseList(String listValue) {
        // The element type of the list comes from the ListTypeConverter$Companion$restoreList$1
        // instance, so the JSON array must match that type.
        return new Gson().fromJson(listValue, new ListTypeConverter$Companion$restoreList$1().getType());
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Retrofit leaves body() null both for unsuccessful status codes and for empty bodies, so
        // null here means either an error response or no content.
        Object responseObject = response.body();
        if (responseObject == null) {
            ZDPortalException ex;
            // Example: a 500 response gets code 106. onErrorResponse may then replace the code and
            // message with values from the error JSON before onError receives the exception.
            if (response.code() != 204) {
                ex = new ZDPortalException(106, "Server exception");
                onErrorResponse(ex, response.errorBody());
                onError(ex);
                return;
            }
            // An empty 204 body counts as success only for put, post and delete requests
            if (!"put".equalsIgnoreCase(call.request()
                    .method()) && !"post".equalsIgnoreCase(call.request()
                    .method()) && !"delete".equalsIgnoreCase(call.request()
                    .method())) {
                ex = new ZDPortalException(104, "No data");
                onError(ex);
                return;
            }
        }
        // This point is reached with a non-null body, or with null for a 204 answer to put, post
        // or delete, so onSuccess must accept null.
        onSuccess(responseObject);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Network errors, cancellations and conversion failures all produce the same 106
        // exception, and the Throwable itself is discarded.
        onError(new ZDPortalException(106, "Server exception"));
    }

    /**
     * Takes the portal's own error code and message from the error body into the exception; a body
     * that carries none leaves the server exception. Subclasses may override it.
     */
    public void onErrorResponse(ZDPortalException e, ResponseBody body) {
        try {
            JsonObject error = new Gson().fromJson(body.charStream(), JsonObject.class);
            // If errorCode parses but message is missing, the code is already overwritten while
            // errorMsg keeps "Server exception". A null body or non-JSON text raises a runtime
            // exception that is swallowed in the same way.
            e.errorCode = error.get("errorCode").getAsInt();
            e.errorMsg = error.get("message").getAsString();
        } catch (RuntimeException notThePortals) {
        }
    }

    public abstract void onSuccess(Object object);

    public abstract void onError(ZDPortalException zdpEx);


    public static ASAPCoreDatabase getCoreDatabase(Context context) {
        // The first call builds the database and stores it in ASAPCoreDatabase.INSTANCE; later
        // calls return that same object and ignore their context.
        if (ASAPCoreDatabase.INSTANCE == null) {
            // SQLCipher's native library has to be loaded before its open-helper factory can open
            // the file.
            System.loadLibrary("sqlcipher");
            // The application context is used so that the long-lived singleton does not keep an
            // activity alive.
            RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
                    ASAPCoreDatabase.class,
                    "ASAPCoreDatabase_Encrypted.db");
            // Room otherwise throws when queries run on the main thread; this lets callers such as
            // PortalDataHandler.getPropValue read on the UI thread.
            builder.allowMainThreadQueries();
            builder.openHelperFactory(new SupportOpenHelperFactory(
                    Objects.requireNonNull("YOUR_DATABASE_PASSPHRASE".getBytes(StandardCharsets.UTF_8))));
            ASAPCoreDatabase.INSTANCE = (ASAPCoreDatabase) builder.build();
        }
        return ASAPCoreDatabase.INSTANCE;
    }

    public static DeskTicketsDatabase getTicketsDatabase(Context context) {
        if (DeskTicketsDatabase.INSTANCE == null) {
            System.loadLibrary("sqlcipher");
            RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), DeskTicketsDatabase.class, "ASAPTickets_Encrypted.db");
            builder.allowMainThreadQueries();
            // Both migrations are registered so that tickets files at the versions they cover are
            // upgraded in place; the core and home builders register no migrations.
            builder.addMigrations(DeskTicketsDatabase.FIRST_MIGRATION, DeskTicketsDatabase.SECOND_MIGRATION);
            builder.openHelperFactory(new SupportOpenHelperFactory(
                    Objects.requireNonNull("YOUR_DATABASE_PASSPHRASE".getBytes(StandardCharsets.UTF_8))));
            DeskTicketsDatabase.INSTANCE = (DeskTicketsDatabase) builder.build();
        }
        return DeskTicketsDatabase.INSTANCE;
    }

    public static TicketsHelper getTicketsHelper(Context context) {
        // The static field is read once into a local. A null value is replaced by a helper built
        // from the given context, which later calls then reuse.
        TicketsHelper ticketsHelper = TicketsHelper.instance;
        if (ticketsHelper == null) {
            ticketsHelper = new TicketsHelper(context);
            TicketsHelper.instance = ticketsHelper;
        }
        return ticketsHelper;
    }

    public static KBSettingsHolder getKbHelper() {
        KBSettingsHolder kbSettingsHolder = KBSettingsHolder.instance;
        // Same lazy pattern as the tickets helper, except that no context is needed to build the
        // holder.
        if (kbSettingsHolder == null) {
            kbSettingsHolder = new KBSettingsHolder();
            KBSettingsHolder.instance = kbSettingsHolder;
        }
        return kbSettingsHolder;
    }

    public static ZDPHomeDatabase getHomeDatabase(Context context) {
        if (ZDPHomeDatabase.INSTANCE == null) {
            System.loadLibrary("sqlcipher");
            RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
                    ZDPHomeDatabase.class,
                    "ASAPHome.db");
            builder.allowMainThreadQueries();
            builder.openHelperFactory(new SupportOpenHelperFactory(
                    Objects.requireNonNull("YOUR_DATABASE_PASSPHRASE".getBytes(StandardCharsets.UTF_8))));
            ZDPHomeDatabase.INSTANCE = (ZDPHomeDatabase) builder.build();
        }
        return ZDPHomeDatabase.INSTANCE;
    }
}
