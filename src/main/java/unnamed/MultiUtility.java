/*
 * Multi-role class whose int kind chooses what shared methods such as G and toString do, with 22
 * preset instances created at class load. It also has static helpers: a singleton created on first
 * use, an el6 cached with double-checked locking in getWorkManager, a log-tag builder, createdAt
 * stamping and a thrower for null-argument errors. Its request methods g and i stamp the JSON body
 * and run one ApiRequest on the AsyncTask thread pool. j reads a preferences proto from a stream
 * into an nh5 map, and k writes such a map back to a sink as an x96 proto. It also has socket,
 * screen-density and layout helpers.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.syvinor.UWApplication;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function3;

public final class MultiUtility implements vs6, yw0, ud1, uv1, y31, ip2, dj1, su4, p77, ke1, iu1, gs, ks {
    /**
     * Singleton slot that getInstance fills under lock; volatile so the stored reference is
     * visible to every thread.
     */
    public static volatile MultiUtility instance;


    /**
     * The preset instances differ only in kind, which G and toString switch on.
     */
    public static final MultiUtility instanceOne = new MultiUtility(1);

    public static final MultiUtility instanceTwo = new MultiUtility(2);
    public static final MultiUtility instanceThree = new MultiUtility(3);

    /**
     * Cached el6 set by getWorkManager; volatile because the first read in getWorkManager takes no
     * lock.
     */
    public static volatile el6 cache;
    public static ye8 shared;
    public static final MultiUtility instanceFour = new MultiUtility(4);
    public static final MultiUtility instanceFive = new MultiUtility(5);
    public static final MultiUtility instanceSix = new MultiUtility(6);
    public static final MultiUtility instanceSeven = new MultiUtility(7);
    public static final MultiUtility instanceEight = new MultiUtility(8);

    public static final MultiUtility instanceNine = new MultiUtility(9);

    public static final MultiUtility instanceTen = new MultiUtility(10);

    public static final MultiUtility instanceEleven = new MultiUtility(11);

    public static final MultiUtility instanceTwelve = new MultiUtility(12);

    /**
     * Monitor held while getInstance checks and creates the singleton.
     */
    public static final Object lock = new Object();


    /**
     * No instance is preset with kind 13; getInstance creates that one on first use.
     */
    public static final MultiUtility instanceFourteen = new MultiUtility(14);

    public static final MultiUtility instanceFifteen = new MultiUtility(15);

    public static final MultiUtility instanceSixteen = new MultiUtility(16);
    public static final MultiUtility instanceSeventeen = new MultiUtility(17);
    public static final MultiUtility instanceEighteen = new MultiUtility(18);
    public static final MultiUtility instanceNineteen = new MultiUtility(19);
    public static final MultiUtility instanceTwenty = new MultiUtility(20);
    public static final MultiUtility instanceTwentyOne = new MultiUtility(21);

    public static final MultiUtility instanceTwentyTwo = new MultiUtility(22);
    public static final MultiUtility instanceTwentyThree = new MultiUtility(23);


    public static final o89 sentinel = new o89();
    public static final MultiUtility instanceTwentyFive = new MultiUtility(25);


    /**
     * Chooses which branch the switch-based methods take; set once in the constructor and never
     * changed.
     */
    public final int kind;


    public MultiUtility(int number) {
        kind = number;
    }

    /**
     * Builds a wi6 key from r40 and Executor, resolves it through wg.h, and passes the Executor it
     * gets to lw6.K.
     */
    @Override
    public Object A(wg6 wg) {
        wi6 servicePyramid = new wi6(r40.class, Executor.class);
        Object lineItem = wg.h(servicePyramid);
        return lw6.K((Executor) lineItem);
    }

    /**
     * Adds an interceptor to a pipeline of we, chosen by kind: kind 1 adds its own
     * ObservableContent phase after og3.m, kind 18 intercepts og3.m on we.f directly, and every
     * other kind casts qs to y03 and intercepts og3.q on we.g.
     */
    @Override
    public void G(we3 we, qs7 qs) throws eu3 {

        switch (kind) {
            case 1: {
                Function3 plugin = (Function3) qs;
                db observableContent = new db("ObservableContent", 9);
                k36 pipeline = we.f;
                db anchor = og3.m;
                ArrayList phases = pipeline.a;
                // The phase is inserted only the first time; later calls only add another
                // interceptor to the phase that is already there.
                if (!pipeline.e(observableContent)) {
                    // A missing anchor throws eu3 because the new phase has no position to be
                    // placed after.
                    int index = pipeline.c(anchor);
                    if (index == -1) {
                        throw new eu3("Phase " + anchor + " was not registered for this pipeline");
                    }
                    // Move past the phases already placed directly after the anchor phase.
                    int i = index + 1;
                    int last = sb0.w(phases);
                    if (i <= last) {
                        // The scan stops at the first entry that is not a t26 or has no relation,
                        // and skips entries tied to other phases. Each entry whose n36 relation
                        // points at the anchor moves index to it. Example: phases [A, X after A, Y
                        // after A, Z] with anchor A give index 2, so the new phase goes in at 3.
                        while (true) {
                            Object o = phases.get(i);
                            t26 entry;
                            if (o instanceof t26) {
                                entry = (t26) o;
                            } else {
                                entry = null;
                            }
                            if (entry == null) {
                                break;
                            }
                            mq3 relation = entry.b;
                            if (relation == null) {
                                break;
                            }
                            n36 after;
                            if (relation instanceof n36) {
                                after = (n36) relation;
                            } else {
                                after = null;
                            }
                            if (after != null) {
                                db relative = after.i;
                                if (relative != null && relative == anchor) {
                                    index = i;
                                }
                            }
                            // Stops at the last element so i never moves past the end of the list.
                            if (i == last) {
                                break;
                            }
                            i++;
                        }
                    }
                    index++;
                    // The new entry records an n36 relation to the anchor, so a later insertion
                    // after the same anchor is placed behind it.
                    phases.add(index, new t26(observableContent, new n36(anchor)));
                }
                // Adds the plugin's interceptor whether the phase was just inserted or already
                // present.
                pipeline.f(observableContent, new vd(plugin, null));
                return;
            }
            case 18: {
                Function3 ev = (Function3) qs;
                we.f.f(og3.m, new xq6(ev, null));
                return;
            }
            default: {
                y03 ev = (y03) qs;
                we.g.f(og3.q, new i38(ev, null));
                return;
            }
        }
    }


    /**
     * No kind supports this; every call throws IllegalArgumentException.
     */
    @Override
    public df4 n(uf6 uf, String method, td7 t1, td7 t2) {
        throw new IllegalArgumentException("This method should not be used.");
    }

    /**
     * Stamps createdAt into v, then runs one POST ApiRequest that carries url, method, g, callback
     * and listener.
     */
    @Override
    public void g(String url, String method, JSONObject v, String g, PostRequestCallback callback, PostRequestListener listener) {

        Object a;
        addCreatedAt(v);
        a = new ApiRequest[]{
                new ApiRequest(url,
                        method,
                        v,
                        "POST",
                        g,
                        callback,
                        listener)
        };
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of waiting in
        // the default serial queue.
        new ApiRequestTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (ApiRequest[]) a);
    }

    /**
     * Keeps an existing createdAt, parsed from its string form and stored again as a long.
     * Otherwise it stores the current time in whole seconds: at 12,345 ms after the epoch the
     * stored value is 12. A createdAt that does not parse as a long throws NumberFormatException
     * out of this method; a JSONException instead leads to a call to qw.B.
     */
    public static void addCreatedAt(JSONObject json) {
        try {
            long createdAt = json.has("createdAt") ? Long.parseLong(json.getString("createdAt")) : (new Date().getTime()) / 1000;
            json.put("createdAt", createdAt);
        } catch (JSONException e) {
            qw.B();
        }
    }


    /**
     * Same flow as g, but sends a GET ApiRequest that carries only a listener.
     */
    @Override
    public void i(String array, String variable, JSONObject v, String g, GetRequestListener listener) {
        addCreatedAt(v);
        ApiRequest[] rarray = new ApiRequest[]{new ApiRequest(array, variable, v, "GET", g, listener)};
        new ApiRequestTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, rarray);
    }

    /**
     * Only kind 28 has its own label; every other kind uses the default Object form.
     */
    @Override public String toString() {
        switch (kind) {
            case 28: {
                return "Arrangement#Center";
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Every call takes the lock, so two threads arriving together cannot both create the kind-13
     * instance.
     */
    public static MultiUtility getInstance() {
        synchronized (MultiUtility.lock) {
            if (MultiUtility.instance == null) {
                MultiUtility.instance = new MultiUtility(13);

            }
            return MultiUtility.instance;
        }
    }

    public static void throwNullArgument(int value) {
        Object[] argument = new Object[3];
        switch (value) {
            case 1: {
                argument[0] = "owner";
                break;
            }
            case 2: {
                argument[0] = "returnType";
                break;
            }
            case 3: {
                argument[0] = "valueParameters";
                break;
            }
            case 4: {
                argument[0] = "typeParameters";
                break;
            }
            case 5: {
                argument[0] = "descriptor";
                break;
            }
            case 6: {
                argument[0] = "signatureErrors";
                break;
            }
            default: {
                argument[0] = "method";
                break;
            }
        }
        argument[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator$1";
        switch (value) {
            case 5:
            case 6: {
                argument[2] = "reportSignatureErrors";
                break;
            }
            default: {
                argument[2] = "resolvePropagatedSignature";
                break;
            }
        }
        String a = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", argument);
        IllegalArgumentException iae = new IllegalArgumentException(a);
        throw iae;
    }

    /**
     * Double-checked caching: once cache is set, the volatile read returns it without locking.
     * Inside the instanceFour lock cache is read again, so two threads racing on the first call do
     * not both build an el6. The el6 from UWApplication is preferred; otherwise one is built
     * through xr4(context, 7).k().
     */
    public static final el6 getWorkManager(Context context) {
        el6 loader = MultiUtility.cache;
        if (loader == null) {
            synchronized (MultiUtility.instanceFour) {
                loader = MultiUtility.cache;
                if (loader == null) {
                    // The application context is the one tested, so a call from an Activity or
                    // another wrapper still finds the UWApplication.
                    Context applicationContext = context.getApplicationContext();
                    UWApplication uWApplication = applicationContext instanceof UWApplication ? (UWApplication) applicationContext : null;
                    el6 s;
                    if (uWApplication != null) {
                        s = uWApplication.a();
                    } else {
                        s = new xr4(context, 7).k();
                    }
                    MultiUtility.cache = s;
                    return s;
                }
            }
        }
        return loader;
    }

    // Prefixes the name with "WM-" and keeps at most its first 20 characters.
    public static String logTag(String name) {
        int length = name.length();
        // Capacity 23 holds the 3-character prefix plus at most 20 characters, so the builder
        // never has to grow; a 25-character name keeps only its first 20.
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        if (length >= 20) {
            builder.append(name.substring(0, 20));
        } else {
            builder.append(name);
        }
        return builder.toString();
    }

    /**
     * Returns the display density scale factor, for example 2.0 on a 320-dpi screen.
     */
    @Override
    public float f(ContextWrapper context) {
        Resources resources = context.getResources();
        DisplayMetrics obj = resources.getDisplayMetrics();
        return obj.density;
    }

    @Override
    public float a() {
        return 0f;
    }

    @Override
    public Object c() {
        return new nh5(true);
    }

    /**
     * Parses an x96 proto from the stream and copies each entry into an nh5 under a p96 of its
     * key, choosing the typed field from the value's case. A parse failure becomes ff1 with the
     * cause attached, and every throwable is rethrown unchecked through sneakyThrow.
     */
    @Override
    public Object j(FileInputStream fileInputStream) {
        try {
            x96 preferences;
            try {
                preferences = x96.o(fileInputStream);
            } catch (gu3 e2) {
                String message = "Unable to parse preferences proto.";
                throw new ff1(message, e2);
            }
            q96[] pairs = new q96[0];
            nh5 collection = new nh5(false);
            q96[] pairsCopy = Arrays.copyOf(pairs, 0);
            collection.b();
            if (pairsCopy.length > 0) {
                q96 first = pairsCopy[0];
                throw null;
            }
            Map map = preferences.m();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                ca6 value = (ca6) entry.getValue();
                ba6 valueCase = value.C();
                // s96's switch table turns the value case into a small index; a null case becomes
                // -1 and is rejected with ff1.
                switch (valueCase == null ? -1 : s96.$SwitchMap$unnamed$ba6[valueCase.ordinal()]) {
                    case -1:
                        throw new ff1("Value case is null.", null, 2, null);
                    // Cases 1 to 5 each read one scalar field (t, x, w, y, z) and store it as it
                    // is.
                    case 1:
                        collection.d(new p96(key), value.t());
                        continue;
                    case 2:
                        collection.d(new p96(key), value.x());
                        continue;
                    case 3:
                        collection.d(new p96(key), value.w());
                        continue;
                    case 4:
                        collection.d(new p96(key), value.y());
                        continue;
                    case 5:
                        collection.d(new p96(key), value.z());
                        continue;
                    case 6: {
                        p96 preferenceKey = new p96(key);
                        String text = value.A();
                        collection.d(preferenceKey, text);
                        continue;
                    }
                    case 7: {
                        p96 preferenceKey = new p96(key);
                        bt3 strings = value.B().n();
                        // The string list from B().n() is converted by KotlinCollections.W0 before
                        // it is stored.
                        collection.d(preferenceKey, KotlinCollections.W0(strings));
                        continue;
                    }
                    case 8: {
                        p96 preferenceKey = new p96(key);
                        // The byte field is copied out to a plain array before it is stored.
                        byte[] bytes = value.u().toByteArray();
                        collection.d(preferenceKey, bytes);
                        continue;
                    }
                    case 9:
                        // A value whose case is 9 is rejected like a null case, with ff1.
                        throw new ff1("Value not set.", null, 2, null);
                    default:
                        i62.d();
                        return null;
                }
            }
            // The result is a new nh5 over a LinkedHashMap copy of the entries, built with true,
            // while the one being filled was built with false.
            Map entries = collection.a();
            LinkedHashMap copy = new LinkedHashMap<>(entries);
            return new nh5(copy, true);
        } catch (Throwable thrown) {
            // The original throwable comes out unchanged, checked or not, and is never wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts each map entry to a ca6 by the runtime type of its value (Boolean, Float, Double,
     * Integer, Long, String, Set or byte[]). It puts each ca6 into an x96 builder under the key's
     * name, then writes the proto to sink. Any other value type leads to a call to i62.q, and the
     * method returns before anything is written.
     */
    @Override
    public void k(Object obj, kd0 sink) throws IOException {

        Map map = ((r96) obj).a();
        n33 builder = x96.n();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            p96 key = (p96) entry.getKey();
            Object value = entry.getValue();
            String name = key.a;
            ca6 protoValue;
            if (value instanceof Boolean) {
                n33 valueBuilder = ca6.D();

                // Every branch uses the same order: c() on the builder, set the value on its b,
                // then a() to get the finished ca6.
                valueBuilder.c();
                ca6.q((ca6) valueBuilder.b, ((Boolean) value).booleanValue());
                protoValue = (ca6) valueBuilder.a();

            } else if (value instanceof Float) {
                n33 valueBuilder = ca6.D();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.c();
                ca6.r((ca6) valueBuilder.b, floatValue);
                protoValue = (ca6) valueBuilder.a();
            } else if (value instanceof Double) {
                n33 valueBuilder = ca6.D();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.c();
                ca6.o((ca6) valueBuilder.b, doubleValue);
                protoValue = (ca6) valueBuilder.a();
            } else if (value instanceof Integer) {
                n33 valueBuilder = ca6.D();
                int intValue = ((Number) value).intValue();
                valueBuilder.c();
                ca6.s((ca6) valueBuilder.b, intValue);
                protoValue = (ca6) valueBuilder.a();
            } else if (value instanceof Long) {
                n33 valueBuilder = ca6.D();
                long longValue = ((Number) value).longValue();
                valueBuilder.c();
                ca6.l((ca6) valueBuilder.b, longValue);
                protoValue = (ca6) valueBuilder.a();
            } else if (value instanceof String) {
                n33 valueBuilder = ca6.D();
                String text = (String) value;
                valueBuilder.c();
                ca6.m((ca6) valueBuilder.b, text);
                protoValue = (ca6) valueBuilder.a();
            } else if (value instanceof Set) {
                n33 valueBuilder = ca6.D();
                // A Set gets its own z96 builder, filled with the strings, before it is set on the
                // value.
                n33 setBuilder = z96.o();
                Set<String> set = (Set) value;
                setBuilder.c();
                z96.l((z96) setBuilder.b, set);
                valueBuilder.c();
                ca6.n((ca6) valueBuilder.b, (z96) setBuilder.a());
                protoValue = (ca6) valueBuilder.a();
            } else if (value instanceof byte[]) {
                n33 valueBuilder = ca6.D();
                byte[] bytes = (byte[]) value;
                // The bytes are wrapped through ci0.copyFrom before they are set.
                ci0 byteString = ci0.copyFrom(bytes);
                valueBuilder.c();
                ca6.p((ca6) valueBuilder.b, byteString);
                protoValue = (ca6) valueBuilder.a();

            } else {
                i62.q("PreferencesSerializer does not support type: " + value.getClass().getName());
                return;
            }
            // The outer x96 builder follows the same c()-then-mutate order before each put.
            builder.c();
            x96.l((x96) builder.b).put(name, protoValue);
        }
        x96 preferences = (x96) builder.a();
        int size = preferences.a(null);
        Logger logger = mz0.b;

        // The buffer is the smaller of size and 4096: size 300 gives a 300-byte buffer, size 10000
        // gives 4096.
        int bufferSize = 4096;
        if (size <= 4096) {
            bufferSize = size;
        }
        jz0 output = new jz0(sink, bufferSize);

        preferences.k(output);
        if (output.f > 0) {
            output.H();
        }
    }

    @Override
    public void m(int a, j45 point, int[] array1, int[] array2) {
        // Passes the size and both arrays to ls.a with false as the last argument.
        ls.a(a, array1, array2, false);
    }

    @Override
    public void h(j45 group, int a, int[] array, ah4 enumerator, int[] array2) {
        // Left-to-right layout passes false to ls.a and every other direction passes true; nothing
        // else differs between the two calls.
        if (enumerator == ah4.Ltr) {
            ls.a(a, array, array2, false);
        } else {
            ls.a(a, array, array2, true);
        }
    }

    @Override
    public void e() {
    }

    @Override
    public boolean b(SSLSocket socket) {
        // Checks the socket's class name against the com.google.android.gms.org.conscrypt. prefix
        // through StringComparisons.G0, passing false as given.
        return StringComparisons.G0(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public lh7 l(SSLSocket socket) throws NoSuchMethodException {
        // Walks up from the socket's class to the first ancestor whose simple name is
        // OpenSSLSocketImpl and wraps that class in ik. If none is found, i62.p is called with a
        // message naming the class and null is returned.
        Class<?> cls = socket.getClass();
        Class<?> superclass = cls;
        while (true) {
            if (superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
                return new ik(superclass);
            }
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                i62.p(mm6.o(cls, "No OpenSSLSocketImpl superclass of socket of type "));
                return null;

            }
        }
    }

    @Override

    public Object convert(Object obj) {

        // Casts to bs6 and returns the same object, so an argument that is not a bs6 throws
        // ClassCastException.
        bs6 value = (bs6) obj;


        return value;
    }

    @Override

    public Iterable d(Object obj) {
        // Casts to yk0 and returns what yk.a().h() gives, as an Iterable.
        yk0 yk = (yk0) obj;
        gb4[] properties = j54.g;

        return (Iterable) yk.a().h();

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
