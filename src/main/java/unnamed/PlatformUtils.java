/*
 * A set of static helpers: hash combiners, string and builder concatenation, a bundle holding a
 * single int, null checks done through getClass, and a resource closer that picks an action by
 * runtime type. The class holds no fields. Several helpers change what they are given, such as the
 * map in putAndNewSet, the builders in the append helpers, and the colored item in
 * applyTextColors.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.mapbox.bindgen.RecordUtils;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class PlatformUtils {

    /**
     * Only the first hash goes through IntHashing.hash; the other two are added as they are, and
     * int overflow wraps.
     */
    public static int sumOfThree(int propertyHash, int typeHash, int modifierHash) {
        return IntHashing.hash(propertyHash) + (typeHash + modifierHash);
    }

    /**
     * Same as sumOfThree with a fourth raw term added.
     */
    public static int sumOfFour(int propertyHash, int typeHash, int modifierHash, int visibilityHash) {
        return IntHashing.hash(propertyHash) + (typeHash + modifierHash + visibilityHash);
    }

    /**
     * For example, value "a" (hashCode 97) with baseHash 3 and prime 31 gives (97+3)*31 = 3100. A
     * null value throws NullPointerException.
     */
    public static int hashStringScaled(int baseHash, int prime, String value) {
        return (value.hashCode() + baseHash) * prime;
    }

    public static int resolveIntResource(int key, Context context) {
        // The key is boxed going in and the result unboxed coming out, so a null result would
        // throw NullPointerException.
        return com.zoho.desk.platform.sdk.ui.util.f.a(Integer.valueOf(key), context).intValue();
    }

    /**
     * The same formula as hashStringScaled, using the object's hashCode.
     */
    public static int hashObjectScaled(HashableValue value, int baseHash, int prime) {
        return (value.hashCode() + baseHash) * prime;
    }

    /**
     * Wraps the four arguments in a PropertyReference and lets the provider build the handle from
     * it.
     */
    public static PropertyHandle createRequest(Class<?> method, String devkitVersion, String trackingId, int messages, ReflectionProvider errorFactory) {
        PropertyReference builder = new PropertyReference(method, devkitVersion, trackingId, messages);
        return errorFactory.property(builder);
    }

    /**
     * The value comes before the key in the parameter list, the reverse of putInt.
     */
    public static Bundle createIntBundle(int value, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /**
     * The getClass calls make either null argument throw NullPointerException before the data is
     * read.
     */
    public static Object getPatternData(ZPlatformContentPatternData zPlatformContentPatternData, ArrayList list) {
        zPlatformContentPatternData.getClass();
        list.getClass();
        return zPlatformContentPatternData.getData();
    }

    /**
     * fill runs first with the entry's name and size, so position must be valid in the list as it
     * stands after filling.
     */
    public static Object getListItem(NamedEntry entry, int size, ArrayList list, int position) {
        ListFiller.fill(entry.name(), size, list);
        return list.get(position);
    }

    /**
     * Output order differs from parameter order: prefix, then key, then the char. For example,
     * ('!', "ab", "c") gives "abc!".
     */
    public static String concatWithChar(char suffix, String prefix, String key) {
        return new StringBuilder(prefix).append(key).append(suffix).toString();
    }

    /**
     * For example, (5, "n=") gives "n=5".
     */
    public static String concatInt(int i, String prefix) {
        return new StringBuilder(prefix).append(i).toString();
    }

    public static String concatLong(long i, String prefix) {
        return new StringBuilder(prefix).append(i).toString();
    }

    /**
     * The UTF-8 check runs on checked, and only after value has been null-checked; value is what
     * gets converted.
     */
    public static String toUtf8String(ByteData value, ByteData checked) {
        value.getClass();
        MessageBase.checkByteStringIsUtf8(checked);
        return value.toStringUtf8();
    }

    /**
     * Appends to the caller's builder and returns the builder's whole content, not just the label.
     */
    public static String appendClassName(ReflectionProvider provider, Class<?> cls, StringBuilder proxy) {
        proxy.append(provider.classLabel(cls));
        return proxy.toString();
    }

    /**
     * Appends the Class through its toString, for example "class java.lang.String", unlike the
     * canonical name used in appendCanonicalName.
     */
    public static String concatClass(Class<?> prop, String key) {
        return new StringBuilder(key).append(prop).toString();
    }

    /**
     * getCanonicalName returns null for local and anonymous classes, and StringBuilder then
     * appends "null".
     */
    public static String appendCanonicalName(Class<?> cls, StringBuilder proxy) {
        proxy.append(cls.getCanonicalName());
        return proxy.toString();
    }

    public static String concatTuple(String prefix, TextPart value, String extra, TextPart entry) {
        return new StringBuilder(prefix).append(value).append(extra).append(entry).toString();
    }

    /**
     * Returns the builder unfinished so the caller can keep appending. Order: key, then the time,
     * then suffix.
     */
    public static StringBuilder buildLongBuilder(long baseTime, String key, String suffix) {
        return new StringBuilder(key).append(baseTime).append(suffix);
    }

    public static StringBuilder buildFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Replaces any existing value for key in the caller's map, then returns a fresh empty set
     * unrelated to the map.
     */
    public static LinkedHashSet putAndNewSet(LinkedHashMap entries, String key, MapValue entry) {
        entries.put(key, entry);
        return new LinkedHashSet();
    }

    /**
     * Passes twice the current size. For example, 5 gives 10 and an empty list gives 0; sizes
     * above 1073741823 overflow to a negative int.
     */
    public static GrowableList doubleSize(GrowableList list) {
        int sizeA = list.size();
        return list.copyWithCapacity(sizeA + sizeA);
    }

    /**
     * Appends the formatted double and then the dataManager string to the caller's builder.
     */
    public static void appendDouble(double entry, StringBuilder snapshotMutableState, String dataManager) {
        snapshotMutableState.append(RecordUtils.fieldToString(entry));
        snapshotMutableState.append(dataManager);
    }

    public static void appendLong(long entry, String dataManager, StringBuilder snapshotMutableState) {
        snapshotMutableState.append((Object) LongFormatter.describe(entry));
        snapshotMutableState.append(dataManager);
    }

    /**
     * Checked in parameter order, so the first null argument is the one that throws
     * NullPointerException.
     */
    public static void requireNonNulls(Function0 supplier, Function1 provider, ZPlatformOnListUIHandler handler, ZPlatformOnNavigationHandler handler2) {
        supplier.getClass();
        provider.getClass();
        handler.getClass();
        handler2.getClass();
    }

    /**
     * Both colors are set before refreshColors, so the refresh sees them together.
     */
    public static void applyTextColors(ColoredTextItem item, Integer integer, Integer integer1) {
        item.setSelectedTextColor(integer);
        item.setTextColor(integer1);
        item.refreshColors();
    }

    /**
     * Closes or releases the given resource depending on its type; an executor service other than
     * the common pool is shut down and awaited, restoring the interrupt flag if interrupted.
     */
    public static void closeQuietly(AutoCloseable newStack) throws Exception {

		    // A null argument fails every instanceof test and falls through to the last branch.
		    if (newStack instanceof AutoCloseable) {
			    newStack.close();
		    } else if (newStack instanceof ExecutorService) {
			    ExecutorService exec = (ExecutorService) newStack;

			    // The common pool is the only executor left running.
			    if (exec != ForkJoinPool.commonPool()) {
				    boolean terminated = exec.isTerminated();

				    if (!terminated) {
					    exec.shutdown();

					    boolean interrupted = false;
					    // Waits in one-day slices until the executor reports termination. The
					    // first interrupt escalates to shutdownNow; later interrupts are absorbed,
					    // so the loop ends only on termination.
					    do {
						    try {
							    terminated = exec.awaitTermination(1, TimeUnit.DAYS);
						    } catch (InterruptedException e) {
							    if (!interrupted) {
								    exec.shutdownNow();
								    interrupted = true;
							    }
						    }
					    } while (!terminated);

					    // Restores the interrupt flag that catching the exception cleared, so
					    // callers still see the interruption.
					    if (interrupted) {
						    Thread.currentThread().interrupt();
					    }
				    }
			    }
		    } else if (newStack instanceof TypedArray) {
			    ((TypedArray) newStack).recycle();
		    } else if (newStack instanceof MediaMetadataRetriever) {
			    ((MediaMetadataRetriever) newStack).release();
		    } else if (newStack instanceof MediaDrm) {
			    ((MediaDrm) newStack).release();
		    } else {
			    CloseFallback.unsupported();
		    }
	    }
}
