/*
 * Implements many unrelated callback interfaces in one class, and some methods pick their
 * behaviour from the kind value given to the constructor. Static helpers delete text around a
 * cursor in an Editable, widened to whole AtomicSpans, and wrap type nodes as not-null. Other
 * helpers raise not-null argument errors and look up cipher-suite names. Many interface methods do
 * nothing or return fixed values, while others call Android Bitmap, ParcelFileDescriptor and
 * KeyFactory directly. Both cipher-suite methods read or write the static SuiteName.byName map.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Selection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompatHelper
        implements BitmapStore, ResourceWriter, ByteCopier, TrackSink, DescriptorErrorReporter, DiskStore,
        StackTraceTrimmer, FileHandleOpener, KeyFactoryProvider, TypeEquality, TemporalConverter, MemoryHolder,
        ListCollector, SizeTracker, TypedSource {

    /**
     * Chooses the branch in writeToFile and fromSource: writeToFile treats 1 specially, fromSource
     * treats 6 and 21.
     */
    public final int kind;

    public CompatHelper(final int kind) {
        super();

        this.kind = kind;
    }

    // Deletes text around a collapsed selection, widened to cover every AtomicSpan it touches.
    public static boolean deleteSpansAroundCursor(final BatchEditConnection ic, final Editable content,
            final int before, final int after, final boolean removeWholeSurrogatePairs) {
        // Null content or a negative count returns false without touching the text.
        if (content == null || before < 0 || after < 0) {
            return false;
        }

        var start = Selection.getSelectionStart(content);
        var end = Selection.getSelectionEnd(content);

        // Only a collapsed cursor is handled, so a missing selection or a selected range returns
        // false.
        if (start == -1 || end == -1 || start != end) {
            return false;
        }

        // In this mode before and after count code points, not chars, and a broken surrogate pair
        // on either side cancels the whole call.
        if (removeWholeSurrogatePairs) {
            int cmax;

            var cbefore = Math.max(before, 0);
            cmax = content.length();

            if (start < 0 || cmax < start || cbefore < 0) {
                start = -1;
            } else {
                var i = 0;

                // Walks backwards one char at a time, and i marks that a low surrogate was seen
                // and its high half must come next. Example: before=1 with a pair just before the
                // cursor moves start back by 2 and uses one count.
                while (true) {
                    if (cbefore == 0) {
                        break;
                    }

                    // Running past the start of the text stops at 0, unless half of a pair is
                    // still pending, in which case the walk fails.
                    if (--start < 0) {
                        if (i != 0) {
                            start = -1;
                        } else {
                            start = 0;
                        }

                        break;
                    }

                    final var c = content.charAt(start);

                    if (i != 0) {
                        if (!Character.isHighSurrogate(c)) {
                            start = -1;
                            break;
                        }

                        --cbefore;
                        i = 0;

                        continue;
                    }

                    // A high surrogate met here has no low half after it, so the walk fails.
                    if (Character.isSurrogate(c)) {
                        if (Character.isHighSurrogate(c)) {
                            start = -1;
                            break;
                        }

                        i = 1;
                    } else {
                        --cbefore;
                    }
                }
            }

            cbefore = Math.max(after, 0);
            cmax = content.length();

            if (end < 0 || cmax < end || cbefore < 0) {
                end = -1;
            } else {
                var i = 0;

                // Mirrors the backward walk: a high surrogate must be followed by a low one, and
                // end moves past both while using one count.
                while (true) {
                    if (cbefore == 0) {
                        break;
                    }

                    // Reaching the end of the text stops early without failing, unless a pair is
                    // only half read.
                    if (end >= cmax) {
                        if (i != 0) {
                            end = -1;
                        }

                        break;
                    }

                    final var c = content.charAt(end);

                    if (i != 0) {
                        if (!Character.isLowSurrogate(c)) {
                            end = -1;
                            break;
                        }

                        --cbefore;
                        ++end;
                        i = 0;

                        continue;
                    }

                    // A low surrogate with no high half before it fails the walk.
                    if (Character.isSurrogate(c)) {
                        if (Character.isLowSurrogate(c)) {
                            end = -1;
                            break;
                        }

                        ++end;
                        i = 1;
                    } else {
                        --cbefore;
                        ++end;
                    }
                }
            }

            // Either walk failing cancels the deletion.
            if (start == -1 || end == -1) {
                return false;
            }
        } else {
            // Plain mode counts chars and clamps the range to the text bounds.
            start = Math.max(start - before, 0);
            end = Math.min(end + after, content.length());
        }

        // Nothing is deleted unless at least one AtomicSpan intersects the range, so plain text
        // alone returns false.
        final var spans = content.getSpans(start, end, AtomicSpan.class);

        if (spans == null || spans.length <= 0) {
            return false;
        }

        // Widens the range to cover each span in full, so no span is left partly deleted. Example:
        // a range of 5..7 with a span at 3..10 becomes 3..10.
        for (final var span : spans) {
            final var spanStart = content.getSpanStart(span);
            final var spanEnd = content.getSpanEnd(span);

            start = Math.min(spanStart, start);
            end = Math.max(spanEnd, end);
        }

        // Clamps again because a span bound may be -1 or lie beyond the text.
        start = Math.max(start, 0);
        end = Math.min(end, content.length());

        // Brackets the single delete with the connection's batch-edit calls, and these two calls
        // must stay paired.
        ic.beginBatchEdit();
        content.delete(start, end);
        ic.endBatchEdit();

        return true;
    }

    /**
     * Returns the type unchanged if it is already a NotNullTypeWrapper, wraps a non-nullable copy
     * if it qualifies as a type variable or captured type, and returns null otherwise.
     */
    public static NotNullTypeWrapper ensureAccessible(final TypeNode type, final boolean throwOnFailure) {
        // Dereferences the type so that a null argument fails at once with NullPointerException.
        type.getClass();

        if (type instanceof NotNullTypeWrapper) {
            return (NotNullTypeWrapper) type;
        }

        type.typeConstructor();

        boolean applicable;

        // Only a declaration that is a TypeVariableDeclaration, or a CapturedTypeImpl instance,
        // can qualify.
        if (!(type.typeConstructor().declaration() instanceof TypeVariableDeclaration)
                && !(type instanceof CapturedTypeImpl)) {
            applicable = false;
        } else {
            final var declaration = type.typeConstructor().declaration();
            final x78 typeParameter = declaration instanceof x78 ? (x78) declaration : null;

            applicable = true;

            // If the declaration is an x78 whose l is false, the type qualifies outright.
            // Otherwise, with throwOnFailure set and a type-variable declaration,
            // NullabilityChecks.isNullable decides. In every other case the type qualifies when
            // the unwrapped type fails RequestHelper.isSubtype.
            if (typeParameter == null || typeParameter.l) {
                applicable = throwOnFailure && type.typeConstructor().declaration() instanceof TypeVariableDeclaration
                        ? NullabilityChecks.isNullable(type)
                        : !RequestHelper.isSubtype(AppContext.create(false, null, 24), CacheKey.unwrap(type),
                                TypeTargets.DEFAULT);
            }
        }

        if (!applicable) {
            return null;
        }

        // For a flexible type, passes the constructors of both bounds to ut3.i before wrapping.
        if (type instanceof final FlexibleTypeNode it) {
            ut3.i(it.lowerBound.typeConstructor(), it.upperBound.typeConstructor());
        }

        // The wrapper holds the unwrapped type with its nullable marking removed, together with
        // the throwOnFailure flag.
        return new NotNullTypeWrapper(CacheKey.unwrap(type).withMarkedNullable(false), throwOnFailure);
    }

    private final void adjustLimit(int n) {
    }

    private final void adjustOffset(int n) {
    }

    /**
     * Always throws IllegalArgumentException, naming parameter b for index 1 and a for any other
     * index.
     */
    public static void throwNotNullArgument(int i) {
        Object[] objArr = new Object[3];
        switch (i) {
            case 1:
                objArr[0] = "b";
                break;
            default:
                objArr[0] = "a";
                break;
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1";
        objArr[2] = "equals";
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
        throw new IllegalArgumentException(format);
    }

    /**
     * Creates a new SuiteName and stores it in the shared map, replacing any earlier entry under
     * the same name.
     */
    public static final SuiteName cipherSuiteOf(CompatHelper owner, String javaName) {
        SuiteName suite;
        suite = new SuiteName(javaName);
        SuiteName.byName.put(javaName, suite);
        return suite;
    }

    /**
     * Returns the cached suite when there is one. Example: if TLS_X is missing but SSL_X is
     * cached, the SSL_X object is returned and also stored under TLS_X.
     */
    public synchronized SuiteName cipherSuiteForName(String javaName) {
        SuiteName answer;
        LinkedHashMap linkedHashMap;
        linkedHashMap = SuiteName.byName;
        answer = (SuiteName) linkedHashMap.get(javaName);
        if (answer == null) {
            // Falls back to the same suite registered under the other protocol prefix.
            String x;
            if (StringMatching.startsWith(javaName, "TLS_", false)) {
                x = "SSL_" + javaName.substring(4);
            } else {
                if (StringMatching.startsWith(javaName, "SSL_", false)) {
                    x = "TLS_" + javaName.substring(4);
                } else {
                    x = javaName;
                }
            }

            answer = (SuiteName) linkedHashMap.get(x);
            if (answer == null) {
                // If neither name is cached, a new suite is made; either way the result is stored
                // under the requested name, so later lookups find it directly.
                answer = new SuiteName(javaName);
            }
            linkedHashMap.put(javaName, answer);
        }

        return answer;
    }

    /**
     * Kind 1 writes a ByteBuffer as it is. Any other kind treats the object as a ResourceHolder of
     * an AnimatedImage and writes its decoder data. An IOException makes the method return false
     * instead of throwing.
     */
    @Override
    public boolean writeToFile(Object whatever, File file, DecodeOptions options) {
        switch (kind) {
            default -> {
                boolean success = false;

                final var image = (AnimatedImage) ((ResourceHolder) whatever).get();

                try {
                    // asReadOnlyBuffer gives an independent position and limit, so writing the
                    // file does not move the decoder's own buffer.
                    BufferFiles.toFile(((FrameLoader) image.state.frames).decoder.data.asReadOnlyBuffer(), file);
                    success = true;
                } catch (final IOException ignore) {
                }

                return success;
            }

            case 1 -> {
                final var data = (ByteBuffer) whatever;

                boolean success = false;

                try {
                    BufferFiles.toFile(data, file);
                    success = true;
                } catch (final IOException ignore) {
                }

                return success;
            }
        }
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * Copies length bytes from offset into a new array; a range outside src throws
     * IndexOutOfBoundsException from System.arraycopy.
     */
    @Override
    public byte[] copyBytes(byte[] src, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(src, offset, copy, 0, length);

        return copy;
    }

    @Override
    public void onTrimMemory(int i) {
        switch (kind) {
            default -> {
                return;
            }
        }
    }

    @Override
    public void clear() {
    }

    @Override
    public void setScale(float scale) {

    }

    @Override
    public LoadResult loadFromKey(LoadKey key) {
        LoadResult answer = null;

        return answer;
    }

    /**
     * A null provider uses the default provider lookup, and any throwable, checked ones included,
     * is rethrown unchanged through sneakyThrow.
     */
    @Override
    public Object createKeyFactory(String algorithm, Provider provider) {
        try {
            if (provider == null) {
                return KeyFactory.getInstance(algorithm);
            }

            return KeyFactory.getInstance(algorithm, provider);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always null.
     */
    @Override
    public File getFileFor(DiskKey key) {
        return null;
    }

    @Override
    public KotlinType getType() {
        // Always throws, so this method must not be called.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        // Always allocates a new bitmap and never reuses one.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // Recycles the bitmap immediately.
        bitmap.recycle();
    }

    @Override
    public void putBitmap(LoadKey key, Bitmap bitmap, Map headers, int byteCount) {
    }

    /**
     * Kind 6 yields a DateValue, kind 21 an InstantValue, and any other kind a DateTimeValue.
     */
    @Override
    public Object fromSource(vv7 temporal) {
        switch (kind) {
            case 6 -> {
                return DateValue.from(temporal);
            }
            case 21 -> {
                return InstantValue.from(temporal);
            }
            default -> {
                return DateTimeValue.from(temporal);
            }
        }
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] trace) {
        // Keeps the first and last 512 frames of traces longer than 1024.
        int length = trace.length;
        if (length > 1024) {
            StackTraceElement[] array = new StackTraceElement[1024];
            // Example: a trace of 3000 frames keeps frames 0 to 511 and 2488 to 2999.
            System.arraycopy(trace, 0, array, 0, 512);
            System.arraycopy(trace, trace.length - 512, array, 512, 512);
            trace = array;
        }
        return trace;
    }

    @Override
    public Object openFileDescriptor(File file) throws FileNotFoundException {
        // Opens the file read-only and throws FileNotFoundException when it cannot be opened.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public void checkDescriptor(EditableCollectionNode descriptor) {
        // A null descriptor throws IllegalArgumentException; any other value is accepted and
        // nothing else happens.
        if (descriptor == null) {
            String format = String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null", "descriptor",
                    "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1", "reportCannotInferVisibility"
            );
            throw new IllegalArgumentException(format);
        }
    }

    @Override
    public void addToList(lv0 descriptor, ArrayList annotationList) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public boolean areEqual(TypeConstructorNode a, TypeConstructorNode b) {
        // throwNotNullArgument always throws, so the return false lines are never reached;
        // argument a reports index 0 and argument b reports index 1.
        if (a == null) {
            throwNotNullArgument(0);

            return false;
        }

        if (b == null) {
            throwNotNullArgument(1);

            return false;
        }

        return a.equals(b);
    }

    @Override
    public void onResourceReady(DiskKey key, EntryWriter writer) {
    }

    @Override
    public Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public i28 newBitmapPool(int size, int count) {
        // Ignores size and count and returns a new DiscardingTrack on every call.
        return new DiscardingTrack();
    }

    @Override
    public EncodeMode getEncodeStrategy(DecodeOptions options) {
        // Always SOURCE, whatever the options are.
        return EncodeMode.SOURCE;
    }

    @Override
    public void setListener(PositionMap listener) {
    }

    @Override
    public void flushPool() {
    }

    /**
     * Expects the object returned by openFileDescriptor; any other type throws ClassCastException.
     */
    @Override
    public void closeDescriptor(Object descriptor) throws IOException {
        ((ParcelFileDescriptor) descriptor).close();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unwrapped, and the
        // RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
