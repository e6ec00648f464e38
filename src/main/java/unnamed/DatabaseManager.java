/*
 * Creates and opens the app's SQLite file through SQLiteOpenHelper, shared as one lazily built
 * instance. onCreate lays out the whole schema at once. rawQuery reads and execute writes, and
 * both turn Java values into statement arguments. A failed write is reported as false with its
 * stack trace printed, while a failed read throws to the caller.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.syvinor.uwcore.providers.UWContextProvider;

/**
 * The app's own SQLite database of festival content (line-up sets, artists, stages, the
 * user's favourites and schedule, previous line-ups). Every statement takes its values as bound
 * arguments.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    public static final String NAME = "uw_content.db";
    public static final int VERSION = 1;

    /**
     * Set by getInstance, whose synchronized check keeps two threads from building two helpers;
     * UWContextProvider.context has to be set before the first call.
     */
    public static DatabaseManager instance;

    public DatabaseManager(Context context, String name) {
        // A null cursor factory gives the platform's default cursors.
        super(context, name, null, VERSION);
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager(UWContextProvider.context, NAME);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the file has no schema yet, on the first
        // getReadableDatabase or getWritableDatabase. Most tables carry an *_o_id column marked
        // UNIQUE, one row per source id, so an insert with an id already present fails unless its
        // SQL says otherwise. Every *_active column defaults to 1 and the *_sort columns to 0 when
        // an insert leaves them out.
        db.execSQL("CREATE TABLE artists_sets (_id INTEGER PRIMARY KEY AUTOINCREMENT, set_o_id INTEGER UNIQUE, set_title TEXT, set_stage_id INTEGER, set_day TEXT, set_image TEXT, set_description TEXT, set_start_time TEXT, set_end_time TEXT, set_type INTEGER DEFAULT 0, set_sort INTEGER DEFAULT 0, set_active INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE artists (_id INTEGER PRIMARY KEY AUTOINCREMENT, art_o_id INTEGER UNIQUE, art_name TEXT, art_image TEXT, art_description TEXT, art_logo TEXT, art_website TEXT, art_facebook TEXT, art_twitter TEXT, art_instagram TEXT, art_soundcloud TEXT, art_youtube TEXT, art_video_id TEXT, art_beattv_id TEXT, art_apple_playlist TEXT, art_audio TEXT)");
        // Link rows have no unique pair, so the same set and artist can be linked more than once.
        db.execSQL("CREATE TABLE artists_sets_link (_id INTEGER PRIMARY KEY AUTOINCREMENT, sa_set_id INTEGER, sa_art_id INTEGER)");
        db.execSQL("CREATE TABLE stages (_id INTEGER PRIMARY KEY AUTOINCREMENT, stage_o_id INTEGER UNIQUE, stage_name TEXT, stage_sort INTEGER DEFAULT 0)");
        // As in the link table, nothing stops the same favourite from being stored twice.
        db.execSQL("CREATE TABLE artists_sets_favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, fav_set_id INTEGER, fav_art_id INTEGER)");
        // sched_set_id is UNIQUE, so a set has at most one schedule row.
        db.execSQL("CREATE TABLE artists_sets_schedule (_id INTEGER PRIMARY KEY AUTOINCREMENT, sched_set_id INTEGER UNIQUE, sched_is_set INTEGER DEFAULT 0)");
        // lu_o_id is not unique here, unlike the source ids of most other tables.
        db.execSQL("CREATE TABLE lineup_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, lu_o_id INTEGER, lu_year INTEGER, lu_title TEXT, lu_image TEXT, lu_thumbnail TEXT, lu_active INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE sponsors (_id INTEGER PRIMARY KEY AUTOINCREMENT, spon_o_id INTEGER UNIQUE, spon_name TEXT, spon_content TEXT, spon_image TEXT, spon_logo TEXT, spon_url TEXT, spon_order INTEGER DEFAULT 0, spon_active INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE galleries (_id INTEGER PRIMARY KEY AUTOINCREMENT, gal_o_id INTEGER UNIQUE, gal_title TEXT, gal_sort INTEGER DEFAULT 0, gal_active INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE galleries_images (_id INTEGER PRIMARY KEY AUTOINCREMENT, gi_o_id INTEGER UNIQUE, gi_gal_id INTEGER, gi_image TEXT, gi_thumb TEXT, gi_featured INTEGER DEFAULT 0, gi_active INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE faq (_id INTEGER PRIMARY KEY AUTOINCREMENT, faq_o_id INTEGER UNIQUE, faq_question TEXT, faq_answer TEXT, faq_sort INTEGER DEFAULT 0, faq_active INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE info (_id INTEGER PRIMARY KEY AUTOINCREMENT, info_o_id INTEGER UNIQUE, info_title TEXT, info_url TEXT, info_icon TEXT, info_image TEXT, info_description TEXT)");
        db.execSQL("CREATE TABLE info_items (_id INTEGER PRIMARY KEY AUTOINCREMENT, ii_o_id INTEGER UNIQUE, ii_info_id INTEGER, ii_title TEXT, ii_content TEXT)");
        db.execSQL("CREATE TABLE sustainability_header (_id INTEGER PRIMARY KEY AUTOINCREMENT, sh_soon TEXT, sh_content TEXT)");
        db.execSQL("CREATE TABLE sustainability (_id INTEGER PRIMARY KEY AUTOINCREMENT, sus_o_id INTEGER UNIQUE, sus_title TEXT, sus_url TEXT, sus_icon TEXT, sus_image TEXT, sus_description TEXT)");
        db.execSQL("CREATE TABLE sustainability_items (_id INTEGER PRIMARY KEY AUTOINCREMENT, si_o_id INTEGER UNIQUE, si_sus_id INTEGER, si_title TEXT, si_content TEXT)");
        // One settings row per year; map bounds are kept as text while the zoom scales are
        // integers.
        db.execSQL("CREATE TABLE _settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER UNIQUE, contact TEXT, twitter TEXT, facebook TEXT, instagram TEXT, youtube TEXT, weibo TEXT, mixcloud TEXT, hotels TEXT, mapbox_style_url TEXT, mapbox_bounds_ne_lat TEXT, mapbox_bounds_ne_lng TEXT, mapbox_bounds_sw_lat TEXT, mapbox_bounds_sw_lng TEXT, mapbox_offline_bounds_ne_lat TEXT, mapbox_offline_bounds_ne_lng TEXT, mapbox_offline_bounds_sw_lat TEXT, mapbox_offline_bounds_sw_lng TEXT, mapbox_min_zoomscale INTEGER, mapbox_max_zoomscale INTEGER)");
        db.execSQL("CREATE TABLE sitemap_poi (_id INTEGER PRIMARY KEY AUTOINCREMENT, poi_o_id INTEGER UNIQUE, poi_title TEXT, poi_type TEXT, poi_type_label TEXT, poi_group TEXT, poi_group_label TEXT, poi_order INTEGER, poi_latitude TEXT, poi_longitude TEXT, poi_description TEXT, poi_image TEXT, poi_icon TEXT, poi_facebook TEXT, poi_twitter TEXT, poi_instagram TEXT, poi_website TEXT, poi_stage_id INTEGER)");
        db.execSQL("CREATE TABLE wristband_activation (_id INTEGER PRIMARY KEY AUTOINCREMENT, wb_status TEXT)");
        db.execSQL("CREATE TABLE tickets_types (_id INTEGER PRIMARY KEY AUTOINCREMENT, tt_o_id INTEGER UNIQUE, tt_title TEXT, tt_header TEXT, tt_sort_id INTEGER DEFAULT 0, tt_active INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE tickets_types_tickets (_id INTEGER PRIMARY KEY AUTOINCREMENT, ttt_o_id INTEGER UNIQUE, ttt_type_id INTEGER, ttt_header TEXT, ttt_price TEXT, ttt_status TEXT, ttt_ticket_link TEXT, ttt_active INTEGER DEFAULT 1)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A read query; the caller closes the cursor. */
    public Cursor rawQuery(String sql, Object... args) {
        // Each argument goes in as its text (5 becomes "5") since rawQuery takes only strings;
        // called with no arguments, args is an empty array.
        return getReadableDatabase().rawQuery(sql, toStrings(args));
    }

    /** Runs an INSERT, UPDATE or DELETE; false when it failed. */
    public boolean execute(String sql, Object... args) {
        // getWritableDatabase may create the file and run onCreate first. The statement is closed
        // in finally whether execution succeeds or fails.
        SQLiteStatement statement = getWritableDatabase().compileStatement(sql);
        try {
            bind(statement, args);
            statement.execute();
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        } finally {
            statement.close();
        }
    }

    /**
     * Placeholders are 1-based, so args[0] fills the first ?. Numbers bind through longValue,
     * which drops any fraction (2.7 binds as 2); a Boolean binds as 1 or 0; any other object binds
     * as its String.valueOf text.
     */
    public static void bind(SQLiteStatement statement, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                statement.bindNull(i + 1);
            } else if (args[i] instanceof Number) {
                statement.bindLong(i + 1, ((Number) args[i]).longValue());
            } else if (args[i] instanceof Boolean) {
                statement.bindLong(i + 1, ((Boolean) args[i]) ? 1 : 0);
            } else {
                statement.bindString(i + 1, String.valueOf(args[i]));
            }
        }
    }

    public static String[] toStrings(Object[] args) {
        if (args == null) {
            return null;
        }
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // A null argument stays null rather than turning into the text "null".
            strings[i] = args[i] != null ? String.valueOf(args[i]) : null;
        }
        return strings;
    }
}
