/*
 * Static helpers that build an exception message by appending values to a prefix and then throw
 * it. Instances implement several callback interfaces, and kind chooses the behaviour where one
 * interface maps to more than one action. In apply, kind 17 lists transport contexts from a
 * database and any other kind tests a cursor for rows. In sendMapLoadingError, kind 24 and every
 * other kind call different Snapshotter methods.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorDelegate;
import com.mapbox.maps.Snapshotter;

import java.io.File;
import java.io.InvalidObjectException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class ThrowingHelper implements eu1, g42, fz6, fb1, nd1, MapLoadingErrorDelegate, Expected.Transformer, tj7, xw7 {

    /**
     * Checked only by apply and sendMapLoadingError; the d41 constructor fixes it at 23.
     */
    public final int kind;

    public ThrowingHelper(d41 source) {
        kind = 23;
    }

    /**
     * The number goes after the text; for example, (5, "Bad size: ") gives "Bad size: 5".
     */
    public static void throwIllegalStateWithNumber(int i, String str) {
        throw new IllegalStateException(str + i);
    }

    /**
     * Appends to the caller's builder, so that builder is changed before the throw.
     */
    public static void throwIndexOutOfBounds(int i, StringBuilder sb) {
        sb.append(i);
        String sb2 = sb.toString();

        throw new IndexOutOfBoundsException(sb2);
    }

    /**
     * The leading "" makes this string concatenation, so null parts appear as "null".
     */
    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalStateFromBuilder(Object obj, StringBuilder sb) {
        sb.append(obj);

        throw new IllegalStateException(sb.toString());
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static void throwIllegalStateWithTwoValues(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateWithThreeValues(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwRuntime(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    /**
     * For (3, "Unknown version "), the message is "Unknown version 3.".
     */
    public static void throwInvalidObject(int i, String str) throws InvalidObjectException {
        throw new InvalidObjectException(new StringBuilder(str).append(i).append('.').toString());
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        String sb = new StringBuilder(str).append(obj).toString();

        throw new IllegalStateException(sb.toString());
    }

    public static void throwGeneralSecurity(String str, Object obj, Object obj2) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateWithThreeParts(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    /**
     * Adds a closing quote; for example, ("x", "Unknown key '") gives "Unknown key 'x'".
     */
    public static void throwIllegalStateQuoted(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append('\'').toString().toString());
    }

    public static void throwMalformed(String str, Object obj, Object obj2) {
        throw new dw1(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwParenthesized(String str, Object obj, Object obj2, Object obj3) {
        // Adds a closing parenthesis after the three values.
        throw new ye4(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(')').toString());
    }

    public static void throwIllegalStateForValue(Object obj, String str) {

        String sb = new StringBuilder(str).append(obj).toString();

        throw new IllegalStateException(sb);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentWithTwoValues(String str, Object obj, Object obj2) {
        String sb = new StringBuilder(str).append(obj).append(obj2).toString();

        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public boolean a() {
        return false;
    }

    public ThrowingHelper(int i) {
        kind = i;
    }

    /**
     * A successful task yields true whether or not the report file was actually deleted; a failed
     * task yields false.
     */
    @Override
    public Object D(gv7 task) {
        boolean z;
        if (task.isSuccessful()) {
            h10 report = (h10) task.getResult();
            String name = report.b;

            File file = report.c;

            if (file.delete()) {
                file.getPath();

                z = true;
            } else {
                file.getPath();

                z = true;
            }

        } else {
            task.getException();
            z = false;
        }

        return z;
    }

    @Override
    public void accept(Object obj) {
        a07 item = (a07) obj;
        // Calling getClass throws NullPointerException when item.b is null.
        item.b.getClass();
    }

    @Override
    public double b(double d) {
        // Returns its input unchanged.
        return d;
    }

    @Override
    public Object apply(Object obj) {
        boolean z = false;

        switch (kind) {
            case 17:
                // Lists each transport context that has at least one event, with DISTINCT so a
                // context with many events appears only once.
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);

                ArrayList arrayList;
                try {
                    arrayList = new ArrayList();

                    while (rawQuery.moveToNext()) {
                        jf1 builder = v30.a();

                        builder.x(rawQuery.getString(1));

                        builder.c = sb6.b(rawQuery.getInt(2));
                        String string = rawQuery.getString(3);

                        // Extras are stored as Base64 text; null stays null rather than becoming
                        // an empty array.
                        builder.a = string == null ? null : Base64.decode(string, 0);

                        arrayList.add(builder.i());
                    }
                } finally {
                    // In the finally block, so the cursor is closed even when building an entry
                    // throws.
                    rawQuery.close();
                }

                return arrayList;

            default:
                Cursor cursor = (Cursor) obj;

                // Returns a boxed Boolean: true only when the cursor has at least one row.
                if (cursor.getCount() > 0) {
                    z = true;
                }

                return z;
        }

    }

    @Override
    public Object invoke(Object obj) {
        return Snapshotter.c((String) obj);
    }

    @Override
    public void d(wh6 value) {
        // Always throws: NullPointerException when value.get() returns null, and
        // ClassCastException otherwise.
        value.get().getClass();
        throw new ClassCastException();
    }

    @Override
    public void sendMapLoadingError(MapLoadingError error) {

        switch (kind) {
            case 24:
                Snapshotter.g(error);
                return;
            default:
                Snapshotter.e(error);
                return;
        }
    }
}
