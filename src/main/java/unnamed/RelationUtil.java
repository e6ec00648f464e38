/*
 * Static helpers grouped in one abstract class: duration scaling and capped millisecond math,
 * packed-constraint reshaping, bitmap decoding with EXIF rotation, reflective coloring of
 * ScrollView edge effects, layout-node tree walks, lock-free lifecycle-scope creation, a coroutine
 * yield, number and hex parsing, longitude wrapping, and precondition checks. Most methods are
 * independent and work only on their arguments. The shared state is the volatile hermeticOverrides
 * cache, which loadHermeticOverrides fills once under the class lock, and the backgroundExecutor
 * that raceTasks runs both continuations on. Three abstract view methods are left for subclasses.
 * Checked exceptions from reflection and closing are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.EdgeEffect;
import android.widget.ScrollView;

import com.google.common.util.concurrent.ListenableFuture;
import com.mapbox.geojson.Point;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;

public abstract class RelationUtil {

    /**
     * Written once by loadHermeticOverrides while holding the class lock. It is volatile so the
     * unlocked fast-path read sees a fully built value, which may be an absent OptionalValue.
     */
    public static volatile OptionalValue hermeticOverrides;
    /**
     * Executor that raceTasks attaches both task continuations to.
     */
    public static final ConstantSuccessListener backgroundExecutor = new ConstantSuccessListener(2);
    public static final Object lock = new Object();
    /**
     * Shared zero-capacity map with empty key and value arrays.
     */
    public static final LongObjectMap emptyLongMap = new LongObjectMap(0, new long[0], new Object[0]);

    /**
     * Returns 0.2 scaled by how many target units fit in one unit. For example, unit=SECONDS and
     * target=MILLISECONDS gives v1=1000 and a result of 200.0. When unit is the smaller one,
     * convert truncates to 0, so the else branch divides instead: unit=MILLISECONDS and
     * target=SECONDS gives 0.2/1000 = 0.0002.
     */
    public static final double timeUnitRatio(DurationUnit unit, DurationUnit target) {
        long v1 = target.getTimeUnit$kotlin_stdlib().convert(1L, unit.getTimeUnit$kotlin_stdlib());
        if (v1 > 0L) {
            return 0.2 * v1;
        } else {
            return 0.2 / unit.getTimeUnit$kotlin_stdlib().convert(1L, target.getTimeUnit$kotlin_stdlib());
        }
    }

    /**
     * Converts j of the given unit to milliseconds, with the result capped at 4611686018427387903
     * (2^62 - 1) instead of overflowing. Units finer than milliseconds reach the default branch.
     */
    public static final long saturatedMillis(long j, DurationUnit unit) {
        long j2;
        switch (unit) {
            case DAYS: {
                j2 = 86400000L;
                break;
            }
            case HOURS: {
                j2 = 3600000L;
                break;
            }
            case MINUTES: {
                j2 = 60000L;
                break;
            }
            case SECONDS: {
                j2 = 1000L;
                break;
            }
            case MILLISECONDS: {
                j2 = 1L;
                break;
            }
            default: {
                // If reportBug returns instead of throwing, the caller gets 0.
                UnitErrors.reportBug(unit, "Wrong unit for millisMultiplier: ");
                return 0L;
            }
        }
        // Cases of 1 as either factor skip the multiply. They still return the cap when the other
        // factor exceeds it.
        if (j == 0L) {
            return 0L;
        } else if (j == 1L) {
            if (j2 <= 4611686018427387903L) {
                return j2;
            }
        } else if (j2 == 1L) {
            // When the unit is MILLISECONDS, a negative j is returned unchanged. In the general
            // branch below, a negative j has no leading zeros, so i is at least 65 and the cap is
            // returned.
            if (j <= 4611686018427387903L) {
                return j;
            }
        } else {
            // Number of significant bits the product needs.
            int i = 128 - Long.numberOfLeadingZeros(j) - Long.numberOfLeadingZeros(j2);
            // When the bit counts sum to 62 or less, the product is below 2^62 and fits under the
            // cap. For example, j=3 (2 bits) and HOURS (3600000, 22 bits) give i=24, so the result
            // is 10800000. At exactly 63 bits the product still fits in a signed long but may pass
            // the cap, so it is compared. More bits always saturate.
            if (i < 63) {
                return j * j2;
            }
            if (i <= 63) {
                long j3 = j * j2;
                if (j3 <= 4611686018427387903L) {
                    return j3;
                }
            }
        }
        return 4611686018427387903L;
    }

    /**
     * Packs a 0 in the first slot and keeps top and bottom from j. The right value is kept only
     * when bit 4 of i is set: i=4 keeps it, while i=0 or i=3 packs 0.
     */
    public static long packMargins(int i, long j) {
        return ConstraintsPacker.pack(0, PackedBounds.getTop(j), (i & 4) != 0 ? PackedBounds.getRight(j) : 0, PackedBounds.getBottom(j));
    }

    /**
     * The proxy implements only cls and is defined in cls's own class loader. Each call goes to a
     * ProxyHandler holding the map, the list and two lazy values built from the map and cls, so
     * those providers are wrapped up front and not invoked here.
     */
    public static final Object createProxy(Class cls, Map map, List list) {
        LazyValue k2 = Lazies.lazyOf(new MapValueProvider(map));
        LazyValue k3 = Lazies.lazyOf(new TextStepUpProcessor(cls, map));
        Object newProxyInstance = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new ProxyHandler(cls, map, k3, k2, list));
        return newProxyInstance;
    }

    /**
     * Closes closeable and lets a primary failure th take precedence. With th null, a close
     * failure propagates (rethrown unchanged through sneakyThrow). With th set, a close failure is
     * attached to th as suppressed and swallowed. A null closeable does nothing.
     */
    public static final void tag(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    MathKt.addSuppressed(th, th2);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Requires a declared no-argument constructor that is public. A missing constructor or a
     * failed instantiation is reported through Engine.throwWrapped, and a non-public one through
     * throwIllegalArgument. An exception thrown by the constructor itself reaches the outer catch
     * and is rethrown as is. The return null lines run only if the reporting helpers return.
     */
    public static ViewModel instantiate(Class cls) {
        try {
            Constructor constructor;
            try {
                constructor = cls.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                Engine.throwWrapped(Messages.withClass(cls, "Cannot create an instance of "), e);
                return null;
            }
            if (Modifier.isPublic(constructor.getModifiers())) {
                try {
                    Object newInstance = constructor.newInstance(new Object[0]);
                    return (ViewModel) newInstance;
                } catch (InstantiationException e2) {
                    Engine.throwWrapped(Messages.withClass(cls, "Cannot create an instance of "), e2);
                    return null;
                } catch (IllegalAccessException e3) {
                    Engine.throwWrapped(Messages.withClass(cls, "Cannot create an instance of "), e3);
                    return null;
                }
            }
            ArgumentErrors.throwIllegalArgument(Messages.withClass(cls, "Cannot create an instance of "));
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes the first i bytes of bArr. When i2 is not -1, the longer side is reduced by
     * power-of-two sampling to at most i2. The result is then rotated to match the EXIF
     * orientation read from the whole array. A decode failure becomes a malformed-container parser
     * exception.
     */
    public static Bitmap decodeBitmap(byte[] bArr, int i, int i2) throws IOException {
        BitmapFactory.Options options;
        int orientation;
        int i3 = 0;
        if (i2 != -1) {
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // The first decode pass only fills outWidth and outHeight, so the sample size can be
            // chosen before any pixels are allocated.
            options2.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bArr, 0, i, options2);
            int max = Math.max(options2.outWidth, options2.outHeight);
            options2.inJustDecodeBounds = false;
            options2.inSampleSize = 1;
            // Doubles the sample size until the halved dimension no longer exceeds i2. For a
            // 4000x3000 image with i2=1000, max goes 4000 to 2000 to 1000, giving inSampleSize 4.
            // A zero or negative i2 other than -1 never lets the loop end while max stays
            // positive.
            while (max > i2) {
                options2.inSampleSize *= 2;
                max /= 2;
            }
            options = options2;
        } else {
            options = null;
        }
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, i, options);
        if (options != null) {
            options.inSampleSize = 1;
        }
        if (decodeByteArray == null) {
            throw ParserExceptions.createForMalformedContainer("Could not decode image data", new IllegalStateException());
        }

        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr)) {
            orientation = new ExifReader(byteArrayInputStream).getOrientation();
        }
        // Maps the EXIF orientation to a clockwise rotation.
        switch (orientation) {
            // Only rotation is built into the matrix. Orientation values outside 3 to 8 leave i3
            // at 0, and the decoded bitmap is returned as is.
            case 3:
            case 4:
                i3 = 180;
                break;
            case 5:
            case 8:
                i3 = 270;
                break;
            case 6:
            case 7:
                i3 = 90;
                break;
            default:
                break;
        }
        if (i3 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(i3);
            // Rotates the full bitmap into a new one, with filtering off.
            return Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, false);
        }
        return decodeByteArray;
    }

    /**
     * Big-endian assembly of four bytes. b needs no mask because shifting it by 24 pushes its
     * sign-extended high bits out of the int. (1,2,3,4) gives 0x01020304, and (-1,0,0,0) gives
     * 0xFF000000, which is -16777216.
     */
    public static int bytesToInt(byte b, byte b2, byte b3, byte b4) {
        return (b << 24) | ((b2 & 255) << 16) | ((b3 & 255) << 8) | (b4 & 255);
    }

    /**
     * Unwraps ContextualDescriptor layers recursively until a ContextDescriptor supplies kClass.
     * Any other descriptor kind, at any depth, yields null.
     */
    public static final SerialDescriptorRef resolveSource(SerialDescriptor serialDescriptor) {
        if (serialDescriptor instanceof ContextDescriptor) {
            return ((ContextDescriptor) serialDescriptor).kClass;
        }
        if (serialDescriptor instanceof ContextualDescriptor) {
            return resolveSource(((ContextualDescriptor) serialDescriptor).original);
        }
        return null;
    }

    /**
     * Collects one node per child of the owner's layout node. The lookahead node is used while the
     * parent chain is in a lookahead pass, and the measured node otherwise. The list is presized
     * to the child count and keeps child order.
     */
    public static final ArrayList getChildNodes(ChildNodeOwner childNodeOwner) {
        LayoutNode layoutNode = ((LayoutNodeOwner) childNodeOwner).getLayoutNode();
        // Decided once for the parent, so every child takes the same branch.
        boolean inLookahead = isInLookahead(layoutNode);
        Collection asMutableSharedList = ((NodeList) layoutNode.childStore.vector).asMutableSharedList();
        NodeListView listView = (NodeListView) asMutableSharedList;
        ArrayList arrayList = new ArrayList(listView.vector.size);
        int size = asMutableSharedList.size();
        for (int i = 0; i < size; i++) {
            LayoutNode layoutNode2 = (LayoutNode) listView.get(i);
            arrayList.add(inLookahead ? layoutNode2.getLookaheadNode() : layoutNode2.getMeasuredNode());
        }
        return arrayList;
    }

    /**
     * Lock-free lazy creation of the scope stored in the lifecycle's holder. Concurrent callers
     * may each build a scope, but only the one whose compareAndSet wins is launched and returned.
     * The others loop and return the winner's scope.
     */
    public static final LifecycleScope getLifecycleScope(LifecycleProvider lifecycleProvider) {
        Lifecycle lifecycle = lifecycleProvider.getLifecycle();
        ScopeHolder scopeHolder = lifecycle.holder;
        while (true) {
            LifecycleScope existing = (LifecycleScope) ((AtomicReference) scopeHolder.ref).get();
            if (existing != null) {
                return existing;
            }
            JobHandle job = InformationUserEducationNative.createJob();
            DispatcherBase defaultDispatcher = DefaultDispatchers.instance;
            // The new scope runs on the main dispatcher with a fresh job.
            CoroutineContext context = CollectionUtils2.plusContext(DispatcherHolder.INSTANCE.main, job);
            LifecycleScope created = new LifecycleScope(lifecycle, context);
            AtomicReference atomicReference = (AtomicReference) scopeHolder.ref;
            do {
                // The inner loop retries the swap only while the slot is still empty. Once another
                // thread fills it, the outer loop reads and returns that scope.
                if (atomicReference.compareAndSet(null, created)) {
                    DispatcherBase dispatcher = DefaultDispatchers.instance;
                    // Only the winning scope gets this coroutine launched, so it is started once
                    // per holder.
                    ScopeLauncher.launch(created, DispatcherHolder.INSTANCE.main, null, new CoroutineHelper(created, null), 2);
                    return created;
                }
            } while (atomicReference.get() == null);
        }
    }

    /**
     * Finds the private EdgeEffect fields by name through a hash switch followed by equals. The
     * names differ across framework versions. Any field that matches a start name becomes "start"
     * and any end name becomes "end", made accessible. If several names match, the last declared
     * wins. Returns null when neither is found, otherwise a map with one or both keys.
     */
    public static HashMap<String, Field> getEdgeFields(Class<?> cls) {
        Field[] declaredFields = cls.getDeclaredFields();
        Field field3 = null;
        Field field4 = null;
        for (Field field5 : declaredFields) {
            String name = field5.getName();
            switch (name.hashCode()) {
                case -1964119678:
                    if (name.equals("mEdgeGlowBottom")) {
                        field5.setAccessible(true);
                        field4 = field5;
                    }
                    break;
                case -1956393487:
                    if (name.equals("mLeftEdge")) {
                        field5.setAccessible(true);
                        field3 = field5;
                    }
                    break;
                case -1956325951:
                    // Matched but not used.
                    name.equals("mLeftGlow");
                    break;
                case -489649826:
                    if (name.equals("mEdgeGlowTop")) {
                        field5.setAccessible(true);
                        field3 = field5;
                    }
                    break;
                case 489259020:
                    if (name.equals("mRightEdge")) {
                        field5.setAccessible(true);
                        field4 = field5;
                    }
                    break;
                case 489326556:
                    // Matched but not used.
                    name.equals("mRightGlow");
                    break;
                case 1512155989:
                    if (name.equals("mTopGlow")) {
                        field5.setAccessible(true);
                        field3 = field5;
                    }
                    break;
                case 2011328165:
                    if (name.equals("mBottomGlow")) {
                        field5.setAccessible(true);
                        field4 = field5;
                    }
                    break;
                default:
                    break;
            }
        }
        if (field3 == null && field4 == null) {
            return null;
        }
        HashMap<String, Field> hashMap = new HashMap<>();
        if (field3 != null) {
            hashMap.put("start", field3);
        }
        if (field4 != null) {
            hashMap.put("end", field4);
        }
        return hashMap;
    }

    /**
     * True only when iterable is already sorted by an equal comparator. A SortedSet with a null
     * comparator counts as natural ordering. Iterables that are neither a SortedSet nor
     * SortedMultisetLike always give false.
     */
    public static boolean hasComparator(Iterable iterable, Comparator comparator) {
        Comparator comparator2;
        if (iterable instanceof SortedSet) {
            comparator2 = ((SortedSet) iterable).comparator();
            if (comparator2 == null) {
                comparator2 = Ordering.natural();
            }
        } else if (iterable instanceof SortedMultisetLike) {
            comparator2 = ((SortedMultisetLike) iterable).comparator();
        } else {
            return false;
        }
        return comparator.equals(comparator2);
    }

    /**
     * Searches positions [i, i2) of the slice for b and returns the position relative to the slice
     * start, or -1. i must be in [0, length) and i2 in [i, length]; otherwise the bad bound is
     * reported through throwInternal. For example, data offset 10 with i=2 and i2=5 reads bArr[12]
     * to bArr[14].
     */
    public static final int indexOfByte(ByteSlice byteSlice, byte b, int i, int i2) {
        if (i >= 0 && i < byteSlice.length()) {
            if (i <= i2 && i2 <= byteSlice.length()) {
                int i3 = byteSlice.offset;
                byte[] bArr = byteSlice.data;
                while (i < i2) {
                    if (bArr[i3 + i] == b) {
                        return i;
                    }
                    i++;
                }
                return -1;
            }
            ProvidedBindings.throwInternal(String.valueOf(i2));
            return 0;
        }
        ProvidedBindings.throwInternal(String.valueOf(i));
        return 0;
    }

    public static final boolean isEmpty(ByteSlice byteSlice) {
        return byteSlice.length() == 0;
    }

    /**
     * Lookahead states give true and regular measure/layout states give false. An Idle node takes
     * the answer of its nearest non-idle ancestor. An idle node without a parent is reported and
     * treated as not in lookahead.
     */
    public static final boolean isInLookahead(LayoutNode layoutNode) {
        LayoutState layoutState = layoutNode.layoutDelegate.state;
        switch (layoutState) {
            case LookaheadMeasuring:
            case LookaheadLayingOut:
                return true;
            case Measuring:
            case LayingOut:
                break;
            case Idle: {
                LayoutNode parent = layoutNode.getParent();
                if (parent != null) {
                    return isInLookahead(parent);
                }
                ProvidedBindings.reportBug("no parent for idle node");
                return false;
            }
            default:
                ProvidedBindings.throwNoBranch();
                break;
        }
        return false;
    }

    /**
     * Removes and returns the last element, so the list works as a stack. A null or empty list
     * gives null.
     */
    public static final ListenerBase lastNode(NodeList nodeList) {
        if (nodeList != null) {
            int c = nodeList.size;
            if (c != 0) {
                c--;
                return (ListenerBase) nodeList.removeAt(c);
            }
        }
        return null;
    }

    /**
     * Both tasks complete through one shared RaceContinuation on backgroundExecutor. It holds the
     * same completion source, AtomicBoolean and token source, and the returned task is that
     * completion source's task.
     */
    public static Task raceTasks(TrackedTask trackedTask, TrackedTask trackedTask2) {
        TokenSource tokenSource = new TokenSource(11);
        CompletionSource completionSource = new CompletionSource((CompletionSink) tokenSource.token);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        RaceContinuation continuation = new RaceContinuation(completionSource, 0, atomicBoolean, tokenSource);
        ConstantSuccessListener constantSuccessListener = backgroundExecutor;
        trackedTask.continueWithTask(constantSuccessListener, continuation);
        trackedTask2.continueWithTask(constantSuccessListener, continuation);
        return completionSource.task;
    }

    /**
     * Reads a seek-table block. After one skipped byte, a 24-bit length gives the block end and
     * the point count, and each point holds a sample number, an offset and 2 skipped bytes. A
     * sample number of -1 ends the table early, and the arrays are trimmed to the points read. For
     * example, length 54 gives 3 slots; if the second sample is -1, one point remains.
     */
    public static SeekTable readSeekTable(ParsableBytes data) {
        data.skipBytes(1);
        int length = data.readUnsignedInt24();
        // The end is fixed before reading, so the final skip covers a trailing remainder (length %
        // 18) and the unread part of a -1 point.
        long end = (long) data.position + length;
        // Each seek point takes 18 bytes.
        int count = length / 18;
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            long sampleNumber = data.readLong();
            if (sampleNumber == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            offsets[i] = data.readLong();
            data.skipBytes(2);
        }
        data.skipBytes((int) (end - data.position));
        return new SeekTable(sampleNumbers, 19, offsets, false);
    }

    /**
     * Hands the entries to the callback in batches of at most 999. Without values, the
     * entries the callback filled in are copied back into the map.
     */
    public static final void fetchInBatches(IndexedMap map, boolean withValues, BatchCallback callback) {
        // One batch map is reused for every round and cleared after each callback. 2500 entries
        // give batches of 999, 999 and 502.
        IndexedMap batch = new IndexedMap(999);
        int size = map.size();
        int index = 0;
        int count = 0;
        while (index < size) {
            if (withValues) {
                batch.put(map.keyAt(index), map.valueAt(index));
            } else {
                // Keys go in with null values so the callback can fill them; the loop below then
                // writes them back.
                batch.put(map.keyAt(index), null);
            }
            index++;
            if (++count == 999) {
                callback.invoke(batch);
                if (!withValues) {
                    int batchSize = batch.size();
                    for (int k = 0; k < batchSize; k++) {
                        map.put(batch.keyAt(k), batch.valueAt(k));
                    }
                }
                batch.clear();
                count = 0;
            }
        }
        // Delivers the final partial batch. An empty map never calls the callback.
        if (count > 0) {
            callback.invoke(batch);
            if (!withValues) {
                int batchSize = batch.size();
                for (int k = 0; k < batchSize; k++) {
                    map.put(batch.keyAt(k), batch.valueAt(k));
                }
            }
        }
    }

    /**
     * Normally the node's own coordinator. If the node is that coordinator's tail and kind
     * includes the node itself, the coordinator it wraps is returned instead, and a missing one
     * throws NullPointerException.
     */
    public static final NodeCoordinator findCoordinator(DelegatableNode node, int kind) {
        NodeCoordinator coordinator = ((ListenerBase) node).node.coordinator;
        if (coordinator.getTail() != node || !NodeKinds.includesSelf(kind)) {
            return coordinator;
        }
        NodeCoordinator wrapped = coordinator.wrapped;
        return Objects.requireNonNull(wrapped);
    }

    /**
     * Both the node and the tail of the chosen coordinator must be attached. Kind 2 is passed to
     * findCoordinator.
     */
    public static final NodeCoordinator requireCoordinates(DelegatableNode node) {
        if (!((ListenerBase) node).node.isAttached) {
            StateErrors.throwIllegalState("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }
        NodeCoordinator coordinator = findCoordinator(node, 2);
        if (!coordinator.getTail().isAttached) {
            StateErrors.throwIllegalState("LayoutCoordinates is not attached.");
        }
        return coordinator;
    }

    /**
     * A node with no coordinator throws instead of returning null.
     */
    public static final LayoutNode requireLayoutNode(DelegatableNode node) {
        NodeCoordinator coordinator = ((ListenerBase) node).node.coordinator;
        if (coordinator == null) {
            throw ExceptionFactory.illegalState("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator.layoutNode;
    }

    /**
     * Fails if the node's layout node has not been given an owner.
     */
    public static final Owner requireOwner(DelegatableNode node) {
        Owner owner = requireLayoutNode(node).owner;
        if (owner == null) {
            throw ExceptionFactory.illegalState("This node does not have an owner.");
        }
        return owner;
    }

    /**
     * Merges styles looked up by id into a result. With no base style: null ids give null, one id
     * returns the map's shared entry itself, and several ids merge into a new style in array
     * order. With a base style, it inherits each id in place and is returned. An empty id array
     * returns style unchanged.
     */
    public static TextStyle resolveStyle(TextStyle style, String[] styleIds, Map map) {
        int i = 0;
        if (style == null) {
            if (styleIds == null) {
                return null;
            }
            if (styleIds.length == 1) {
                return (TextStyle) map.get(styleIds[0]);
            }
            if (styleIds.length > 1) {
                TextStyle merged = new TextStyle();
                int length = styleIds.length;
                for (; i < length; i++) {
                    merged.inherit((TextStyle) map.get(styleIds[i]));
                }
                return merged;
            }
        } else {
            if (styleIds != null && styleIds.length == 1) {
                style.inherit((TextStyle) map.get(styleIds[0]));
                return style;
            }
            if (styleIds != null && styleIds.length > 1) {
                int length = styleIds.length;
                for (; i < length; i++) {
                    style.inherit((TextStyle) map.get(styleIds[i]));
                }
            }
        }
        return style;
    }

    /**
     * Adds the head node of each child of the node's layout node, last child first. The bounds
     * check skips the loop when the size exceeds the backing array.
     */
    public static final void addChildNodes(NodeList nodeList, ListenerBase listenerBase) {
        NodeList children = requireLayoutNode(listenerBase).getChildList();
        int i = children.size - 1;
        Object[] content = children.content;
        if (i < content.length) {
            for (; i >= 0; i--) {
                nodeList.add((ListenerBase) ((LayoutNode) content[i]).nodes.head);
            }
        }
    }

    /**
     * Clamps to the int range instead of truncating: 3000000000 gives Integer.MAX_VALUE, and
     * -3000000000 gives Integer.MIN_VALUE.
     */
    public static int saturatedCast(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * ':' and 'g' are the characters just after '9' and 'f', so the ranges are inclusive of the
     * last digit. Subtracting 48, 87 or 55 maps '0' to 0 and 'a' or 'A' to 10; for example, 'f'
     * (102) minus 87 gives 15. Other characters are reported, and 0 is returned if reporting does
     * not throw.
     */
    public static final int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - 48;
        }
        if ('a' <= c && c < 'g') {
            return c - 87;
        }
        if ('A' <= c && c < 'G') {
            return c - 55;
        }
        ProvidedBindings.reportBug(TextConcat.withChar("Unexpected hex digit: ", c));
        return 0;
    }

    /**
     * A ClassCastException means the field does not hold an EdgeEffect directly. The method then
     * recurses on the value's mEdgeEffect field. Reflection failures are printed and otherwise
     * ignored, so the color may silently stay unset.
     */
    public static void setEdgeColor(Field field, int i, Object obj) {
        try {
            ((EdgeEffect) field.get(obj)).setColor(i);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            // The field holds a wrapper; color its inner edge effect instead.
            try {
                Object obj2 = field.get(obj);
                Field declaredField = obj2.getClass().getDeclaredField("mEdgeEffect");
                declaredField.setAccessible(true);
                setEdgeColor(declaredField, i, obj2);
            } catch (IllegalAccessException | NoSuchFieldException | IllegalArgumentException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Colors both the start and end edge effects that getEdgeFields finds on ScrollView. It does
     * nothing when neither field exists.
     */
    public static void setScrollViewEdgeColor(ScrollView scrollView, int i) {
        HashMap<String, Field> edgeFields = getEdgeFields(ScrollView.class);
        if (edgeFields != null && edgeFields.size() != 0) {
            Field field = edgeFields.get("start");
            if (field != null) {
                setEdgeColor(field, i, scrollView);
            }
            Field field2 = edgeFields.get("end");
            if (field2 != null) {
                setEdgeColor(field2, i, scrollView);
            }
        }
    }

    /**
     * Only searches nodes whose kindSet has bit 2. It returns the node itself if it is a
     * LayoutModifierNode. Otherwise it walks the delegate chain, descending into delegating nodes
     * that also have bit 2 and moving to nextNode past others. It gives null when none is found.
     */
    public static final LayoutModifierNode findNearestLayoutNode(ListenerBase listenerBase) {
        if ((listenerBase.kindSet & 2) != 0) {
            if (listenerBase instanceof LayoutModifierNode) {
                return (LayoutModifierNode) listenerBase;
            }
            if (listenerBase instanceof DelegatingNode) {
                ListenerBase listenerBase2 = ((DelegatingNode) listenerBase).delegate;
                while (listenerBase2 != null) {
                    if (listenerBase2 instanceof LayoutModifierNode) {
                        return (LayoutModifierNode) listenerBase2;
                    }
                    if ((listenerBase2 instanceof DelegatingNode) && (listenerBase2.kindSet & 2) != 0) {
                        listenerBase2 = ((DelegatingNode) listenerBase2).delegate;
                        continue;
                    }
                    listenerBase2 = listenerBase2.nextNode;
                }
            }
        }
        return null;
    }

    /**
     * An IntCollection converts directly. Other collections are unboxed through Number.intValue,
     * so long or double elements are narrowed. A null element throws NullPointerException, and a
     * non-Number throws ClassCastException.
     */
    public static int[] toIntArray2(Collection collection) {
        if (collection instanceof IntCollection) {
            return ((IntCollection) collection).toIntArray();
        }
        Object[] array = collection.toArray();
        int length = array.length;
        int[] iArr = new int[length];
        for (int i = 0; i < length; i++) {
            Object obj = array[i];
            iArr[i] = ((Number) obj).intValue();
        }
        return iArr;
    }

    /**
     * Builds the out-of-range message for index i against size i2. A negative index is named
     * first. A negative size is reported as a bug, and null is returned if that does not throw.
     */
    public static String indexMessage(int i, int i2, String str) {
        if (i < 0) {
            return Format.format("%s (%s) must not be negative", str, i);
        } else if (i2 >= 0) {
            return Format.format("%s (%s) must not be greater than size (%s)", str, i, i2);
        } else {
            ProvidedBindings.reportBug(Messages.withInt(i2, "negative size: "));
            return null;
        }
    }

    /**
     * Horizontal keeps the four packed values in order. Vertical packs them as right, bottom,
     * left, top.
     */
    public static final long transposeForOrientation(long j, Orientation orientation) {
        if (orientation == Orientation.Horizontal) {
            return ConstraintsPacker.pack(PackedBounds.getLeft(j), PackedBounds.getTop(j), PackedBounds.getRight(j), PackedBounds.getBottom(j));
        }
        return ConstraintsPacker.pack(PackedBounds.getRight(j), PackedBounds.getBottom(j), PackedBounds.getLeft(j), PackedBounds.getTop(j));
    }

    /**
     * Gives the same packing as transposeForOrientation, choosing each argument separately.
     */
    public static long orientConstraints(long j, Orientation orientation) {
        Orientation horizontal = Orientation.Horizontal;
        return ConstraintsPacker.pack(orientation == horizontal ? PackedBounds.getLeft(j) : PackedBounds.getRight(j),
                orientation == horizontal ? PackedBounds.getTop(j) : PackedBounds.getBottom(j),
                orientation == horizontal ? PackedBounds.getRight(j) : PackedBounds.getLeft(j),
                orientation == horizontal ? PackedBounds.getBottom(j) : PackedBounds.getTop(j));
    }

    /**
     * On a cache miss the font is created here, not stored in PlatformFonts.cache.
     */
    public static final PlatformFont getPlatformFont(FontKey fontKey) {
        PlatformFont platformFont = (PlatformFont) PlatformFonts.cache.get(fontKey);
        if (platformFont == null) {
            return PlatformFontFactory.create(fontKey);
        }
        return platformFont;
    }

    /**
     * Parses an optional '-' followed only by decimal digits and returns null for anything else.
     * That includes empty input, a lone "-", non-ASCII characters and values outside the int
     * range. For example, "-2147483648" gives Integer.MIN_VALUE, while "2147483648" parses as a
     * long but fails the int check.
     */
    public static Integer parseIntOrNull(String str) {
        Long l = null;
        if (!str.isEmpty()) {
            int start = 0;
            if (str.charAt(0) == '-') {
                start = 1;
            }
            if (start != str.length()) {
                int index = start + 1;
                char charAt = str.charAt(start);
                byte digit;
                if (charAt < '\u0080') {
                    digit = DigitTable.values[charAt];
                } else {
                    byte[] values = DigitTable.values;
                    digit = -1;
                }
                // Table values of 10 or more are rejected, so only 0 to 9 count as digits.
                if (digit >= 0 && digit < 10) {
                    // Accumulates negatively so that Long.MIN_VALUE stays reachable.
                    long j = -digit;
                    while (true) {
                        if (index >= str.length()) {
                            if (start != 0) {
                                l = j;
                            } else if (j != Long.MIN_VALUE) {
                                // A positive string equal to Long.MIN_VALUE in magnitude has no
                                // positive long, so l stays null.
                                l = -j;
                            }
                            break;
                        }
                        char charAt2 = str.charAt(index++);
                        byte b;
                        if (charAt2 < '\u0080') {
                            b = DigitTable.values[charAt2];
                        } else {
                            byte[] values = DigitTable.values;
                            b = -1;
                        }
                        // The first check stops before multiplying by 10 could overflow, since
                        // -922337203685477580 is Long.MIN_VALUE / 10. The second stops before
                        // subtracting the digit could. A break here leaves l null, so the whole
                        // string is rejected.
                        if (b < 0 || b >= 10 || j < -922337203685477580L) {
                            break;
                        }
                        long j2 = j * 10L;
                        if (j2 < Long.MIN_VALUE + b) {
                            break;
                        }
                        j = j2 - b;
                    }
                }
            }
        }
        // Rejects values that change when narrowed to int.
        if (l == null || l.longValue() != l.intValue()) {
            return null;
        }
        return Integer.valueOf(l.intValue());
    }

    public abstract int measureChild(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getEdge();

    public abstract ViewPropertyAnimator animateTo(int offset, View view);

    /**
     * When the two longitudes are more than 180 and less than 360 apart with opposite signs, point
     * is moved by 360 toward point2's side. For example, point 170 and point2 -170 differ by 340,
     * so point becomes -190 and the gap is 20. The latitude is kept.
     */
    public static Point adjustLongitudeNear(Point point, Point point2) {
        double abs = Math.abs(point2.longitude() - point.longitude());
        if (abs > 180.0 && abs < 360.0) {
            double longitude = point.longitude();
            if (point.longitude() > 0.0 && point2.longitude() < 0.0) {
                longitude -= 360.0;
            } else if (point.longitude() < 0.0 && point2.longitude() > 0.0) {
                longitude += 360.0;
            }
            point = Point.fromLngLat(longitude, point.latitude());
        }
        return point;
    }

    /**
     * Maps longitude into [-180, 180), treating values within 1e-6 of 180 as -180.
     */
    public static Point normalizeLongitude(Point point) {
        double longitude = point.longitude();
        double fromMax = longitude - 180.0;
        if (Math.abs(fromMax) < 1e-06) {
            longitude = -180.0;
        } else {
            double fromMin = longitude - -180.0;
            // Wraps values outside the open range (-180, 180).
            if (!(fromMin > 1e-06) && !(Math.abs(fromMin) < 1e-06) || !(fromMax < -1e-06)) {
                double wrapped = fromMin % 360.0 + -180.0;
                if (longitude < -180.0) {
                    longitude = wrapped + 360.0;
                } else {
                    longitude = wrapped;
                }
            }
        }
        if (Double.isNaN(longitude)) {
            Point original = Point.fromLngLat(point.longitude(), point.latitude());
            return original;
        }
        Point normalized = Point.fromLngLat(longitude, point.latitude());
        return normalized;
    }

    /**
     * Checks for cancellation, then gives other work a turn. A continuation that is not a
     * DispatchedContinuation returns Unit without suspending. A dispatcher that needs dispatch
     * gets a yield dispatch, and the coroutine suspends. Otherwise the yield goes through a
     * YieldContext that the dispatcher marks when it behaves as unconfined.
     */
    public static final Object yieldCoroutine(SuspendContinuation continuation) {
        CoroutineContext context = continuation.getContext();
        MathKt.ensureActive(context);
        ContinuationRef intercepted = Intercepts.intercepted(continuation);
        DispatchedContinuation dispatched;
        if (intercepted instanceof DispatchedContinuation) {
            dispatched = (DispatchedContinuation) intercepted;
        } else {
            dispatched = null;
        }
        Unit unit = Unit.INSTANCE;
        Object result;
        if (dispatched != null) {
            CoroutineDispatcherBase dispatcher = dispatched.dispatcher;
            if (DispatchChecks.needsDispatch(dispatcher, context)) {
                dispatched.state = unit;
                dispatched.resumeMode = 1;
                dispatcher.dispatchYield(context, dispatched);
                result = SuspendMarker.COROUTINE_SUSPENDED;
            } else {
                YieldContext yieldContext = new YieldContext(YieldContext.KEY);
                CoroutineContext yieldingContext = context.plus(yieldContext);
                dispatched.state = unit;
                dispatched.resumeMode = 1;
                dispatcher.dispatchYield(yieldingContext, dispatched);
                // On an unconfined dispatcher the thread's event loop decides. With an empty queue
                // it returns at once. With a use count at or above 2^32 it queues and suspends.
                // Otherwise this thread runs the continuation and drains pending unconfined events
                // before returning.
                if (yieldContext.dispatcherWasUnconfined) {
                    EventLoop eventLoop = EventLoops.current();
                    TaskQueue queue = eventLoop.queue;
                    if (queue != null ? queue.isEmpty() : true) {
                        result = unit;
                    } else if (eventLoop.useCount >= 4294967296L) {
                        dispatched.state = unit;
                        dispatched.resumeMode = 1;
                        eventLoop.dispatchUnconfined(dispatched);
                        result = SuspendMarker.COROUTINE_SUSPENDED;
                    } else {
                        eventLoop.incrementUseCount(true);
                        try {
                            dispatched.run();
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (Throwable e) {
                            // The use count is lowered on every path. That happens before
                            // rethrowing when handleFatalException itself fails, and after the try
                            // otherwise.
                            try {
                                dispatched.handleFatalException(e);
                            } catch (Throwable e1) {
                                eventLoop.decrementUseCount(true);
                                throw e1;
                            }
                        }
                        eventLoop.decrementUseCount(true);
                        result = unit;
                    }
                } else {
                    result = SuspendMarker.COROUTINE_SUSPENDED;
                }
            }
        } else {
            result = unit;
        }
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    /**
     * Reads flag overrides from the app's hermetic overrides file. Only debug builds signed with
     * development or test keys look for the file; the result is cached.
     */
    public static OptionalValue loadHermeticOverrides(Context context) {
        // Double-checked locking: this unlocked read returns a cached result, including a cached
        // absent. The read under the lock prevents two threads from parsing the file.
        OptionalValue cached = hermeticOverrides;
        if (cached != null) {
            return cached;
        }
        OptionalValue result;
        synchronized (RelationUtil.class) {
            result = hermeticOverrides;
            if (result == null) {
                String type = Build.TYPE;
                String tags = Build.TAGS;
                FlagDefaults defaults = PhenotypeFlags.defaults;
                // Requires both an eng or userdebug build type and dev-keys or test-keys in the
                // build tags. Any other device caches absent without touching the disk.
                if (!type.equals("eng") && !type.equals("userdebug")
                        || !tags.contains("dev-keys") && !tags.contains("test-keys")) {
                    result = OptionalValue.absent();
                } else {
                    if (!context.isDeviceProtectedStorage()) {
                        context = context.createDeviceProtectedStorageContext();
                    }
                    // StrictMode disk access is allowed only for the file read. The original
                    // policy returned here is restored in finally even when parsing throws.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        File candidate;
                        try {
                            candidate = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                        } catch (RuntimeException e) {
                            candidate = null;
                        }
                        OptionalValue overridesFile;
                        if (candidate == null) {
                            overridesFile = OptionalValue.absent();
                        } else if (candidate.exists()) {
                            overridesFile = OptionalValue.of(candidate);
                        } else {
                            overridesFile = OptionalValue.absent();
                        }
                        if (!overridesFile.isPresent()) {
                            result = OptionalValue.absent();
                        } else {
                            File file = (File) overridesFile.get();
                            HermeticOverrides overrides;
                            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                                StringMap flags = new StringMap(0);
                                HashMap<String, String> decodedValues = new HashMap<>();
                                while (true) {
                                    String line = reader.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    // Each line holds a package, a flag name and a value.
                                    String[] parts = line.split(" ", 3);
                                    if (parts.length != 3) {
                                        new StringBuilder(line.length() + 9);
                                        continue;
                                    }
                                    String packageName = new String(parts[0]);
                                    String flagName = Uri.decode(new String(parts[1]));
                                    // Decoded values are memoized by their raw text, so repeated
                                    // values are decoded once. Only those under 1024 characters,
                                    // or the same object as the raw text, are stored.
                                    String value = decodedValues.get(parts[2]);
                                    if (value == null) {
                                        String rawValue = new String(parts[2]);
                                        value = Uri.decode(rawValue);
                                        if (value.length() < 1024 || value == rawValue) {
                                            decodedValues.put(rawValue, value);
                                        }
                                    }
                                    StringMap packageFlags = (StringMap) flags.get(packageName);
                                    if (packageFlags == null) {
                                        packageFlags = new StringMap(0);
                                        flags.put(packageName, packageFlags);
                                    }
                                    packageFlags.put(flagName, value);
                                }
                                String path = file.toString();
                                String appPackage = context.getPackageName();
                                new StringBuilder(path.length() + 28 + String.valueOf(appPackage).length());
                                overrides = new HermeticOverrides(flags);
                            }
                            result = OptionalValue.of(overrides);
                        }
                    } catch (IOException e) {
                        // The exception leaves before hermeticOverrides is assigned, so a later
                        // call tries the file again.
                        throw new RuntimeException(e);
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                }
                hermeticOverrides = result;
            }
        }
        return result;
    }

    /**
     * Failure goes to reportState, while checkBoolArg below uses reportBug. The check helpers that
     * follow differ only in how the message is formatted from their arguments.
     */
    public static void checkBoolState(String str, boolean z) {
        if (!z) {
            ProvidedBindings.reportState(str);
        }
    }

    public static void checkBoolArg(String str, boolean z) {
        if (!z) {
            ProvidedBindings.reportBug(str);
        }
    }

    /**
     * Valid indexes are 0 to size - 1. For example, index 5 with size 5 throws "index (5) must be
     * less than size (5)". A negative size with a non-negative index is reported as a bug instead.
     */
    public static void checkElementIndex(int i, int i2) {
        if (i >= 0 && i < i2) {
            return;
        }
        String message;
        if (i >= 0) {
            if (i2 < 0) {
                ProvidedBindings.reportBug(Messages.withInt(i2, "negative size: "));
                return;
            }
            message = Format.format("%s (%s) must be less than size (%s)", "index", i, i2);
        } else {
            message = Format.format("%s (%s) must not be negative", "index", i);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkCondition(boolean z) {
        if (!z) {
            ArgumentErrors.throwIllegalArgument();
        }
    }

    /**
     * Identity is checked first, so two nulls are equal. After that, equality is decided by the
     * first object's equals.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        return obj.equals(obj2);
    }

    public static void requireNonNull(Function0 function0) {
        Objects.requireNonNull(function0);
    }

    /**
     * The message is formatted only when the future is null.
     */
    public static void checkFutureNotNull(ListenableFuture listenableFuture, String str, Object obj) {
        if (listenableFuture == null) {
            NullErrors.throwNull(Format.format(str, obj));
        }
    }

    public static void checkArgsTwo(boolean z, String str, Object obj, Object obj2) {
        if (!z) {
            ProvidedBindings.reportBug(Format.format(str, obj, obj2));
        }
    }

    public static void checkIntsArg(int i, int i2, boolean z, String str) {
        if (!z) {
            ProvidedBindings.reportBug(Format.format(str, i, i2));
        }
    }

    public static void checkIntArg(String str, int i, boolean z) {
        if (!z) {
            ProvidedBindings.reportBug(Format.format(str, i));
        }
    }

    public static void checkIntState(String str, int i, boolean z) {
        if (!z) {
            ProvidedBindings.reportState(Format.format(str, i));
        }
    }

    public static void checkLongArg(long j, String str, boolean z) {
        if (!z) {
            ProvidedBindings.reportBug(Format.format(str, j));
        }
    }

    public static void checkNotNullMessage(Object obj, String str) {
        if (obj == null) {
            NullErrors.throwNull(str);
        }
    }

    public static void checkObjectArg(String str, Object obj, boolean z) {
        if (!z) {
            ProvidedBindings.reportBug(Format.format(str, obj));
        }
    }

    public static void checkObjectState(String str, Object obj, boolean z) {
        if (!z) {
            ProvidedBindings.reportState(Format.format(str, obj));
        }
    }

    /**
     * Unlike checkElementIndex, index == size is allowed, as a position just past the end.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            ProvidedBindings.throwIndex(indexMessage(i, i2, "index"));
        }
    }

    /**
     * Start must be in [0, size] and end in [start, size]. The message names the start first, then
     * the end, then their order. For example, start 2, end 1 and size 5 gives "end index (1) must
     * not be less than start index (2)".
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException(i >= 0 && i <= i3
                    ? (i2 >= 0 && i2 <= i3)
                    ? Format.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i))
                    : indexMessage(i2, i3, "end index")
                    : indexMessage(i, i3, "start index"));
        }
    }

    public static void checkStateTrue(boolean z) {
        if (!z) {
            Engine.throwAssertion();
        }
    }

    /**
     * Narrows to int and reports the original when it does not survive the round trip. For
     * example, 2147483648 becomes -2147483648, so "Out of range: 2147483648" is reported.
     */
    public static int checkedCast(long value) {
        int result = (int) value;
        checkLongArg(value, "Out of range: %s", result == value);
        return result;
    }

    /**
     * Clamps value to [min, 1073741823] after checking that min does not exceed that maximum. For
     * example, clampToMax(5, 10) gives 10, and clampToMax(2000000000, 0) gives 1073741823.
     */
    public static int clampToMax(int value, int min) {
        checkIntsArg(min, 1073741823, min <= 1073741823, "min (%s) must be less than or equal to max (%s)");
        return Math.min(Math.max(value, min), 1073741823);
    }

    /**
     * Rethrows any throwable, checked ones included, without wrapping. The unchecked cast is
     * erased, so the compiler does not require the checked type to be declared. The return type
     * lets callers write throw sneakyThrow(e) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
