/*
 * Each interface method casts target to the one type that role needs. So an instance supports only
 * the methods matching what its target holds, and any other call fails with a ClassCastException.
 * Examples: a consent EnumMap for the consent setters and toString; a CountDownLatch released by
 * release, onSuccess or onError; an 8-byte ByteBuffer for updateDigest; a MediaCodec for the codec
 * calls; a CallChain for getSettings; and a layout manager for the view measurements. kind also
 * picks branches inside accept, get, onSuccess and toString.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.h0;
import androidx.recyclerview.widget.i0;

import com.google.android.gms.location.LocationResult;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.Month;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * Multi-purpose adapter: {@link #kind} selects the behavior and {@link #target} holds the wrapped object.
 */
public class Factory implements Codec, ObservableHolder, Provider3, Supplier, SuccessListener, BiAcceptor, LayoutSource, MenuCallback, LocationSink, IndexedProvider, EventSink, LifecycleObserver, CacheSource, CacheResult, ViewBinder, Flushable, Startable, ResultHandler, ErrorListener, Named {
    /**
     * The kind values branched on in this class are 3, 15, 17, 24, 25 and 26. The constructors
     * also set 18 and 29.
     */
    public final int kind;
    /**
     * Not final: getCache fills it lazily when it starts out null.
     */
    public Object target;

    public Factory(int kind) {
        super();
        this.kind = kind;
        // Kind 17 allocates 8 bytes, exactly one long for updateDigest. Kind 25 gets a latch of
        // count 1, so a single release, onSuccess or onError opens it. Kind 26 starts with an
        // empty consent map. Every other kind gets a SizeValue(0.01f), which get(int) returns.
        switch (kind) {
            case 17:
                this.target = ByteBuffer.allocate(8);
                break;
            case 25:
                this.target = new CountDownLatch(1);
                break;
            case 26:
                this.target = new EnumMap<PurposeKey, ConsentState>(PurposeKey.class);
                break;
            default:
                this.target = new SizeValue(0.01f);
        }
    }

    public Factory(Object target, int t) {
        super();
        this.kind = t;
        this.target = target;
    }

    /**
     * Copies the entries into a new map, so later changes to the caller's map do not reach this
     * instance.
     */
    public Factory(EnumMap map) {
        super();
        kind = 26;
        this.target = new EnumMap<PurposeKey, ConsentState>(PurposeKey.class);
        ((EnumMap) this.target).putAll(map);
    }


    /**
     * Passes itself into the ObservableReference it stores as target.
     */
    public Factory(ViewDataBinding vdb, int localFieldId, ReferenceQueue referenceQueue) {
        super();
        kind = 18;
        this.target = new ObservableReference(vdb, localFieldId, this, referenceQueue);
    }

    /**
     * Leaves target null. The boolean only selects this overload.
     */
    public Factory(int kind, boolean fake) {
        super();
        this.kind = kind;
    }

    public static Factory fromString(String value) {
        // Only one-character strings are parsed, via TokenParser.fromChar. Null, empty or longer
        // input gives Token.UNINITIALIZED. For example, "a" is parsed but "ab" is not.
        Token token = !TextUtils.isEmpty(value) && value.length() <= 1 ? TokenParser.fromChar(value.charAt(0)) : Token.UNINITIALIZED;
        return new Factory(token, 29);
    }


    public void hideSoftInput() {
        View view = (View) this.target;
        if (view != null) {
            // "input_method" is the Context.INPUT_METHOD_SERVICE name. The flag 0 passes no hide
            // options.
            Object systemService = view.getContext().getSystemService("input_method");
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void requestViewFocus() {
        final View view = (View) this.target;
        if (view != null) {
            View focus;
            // Views in edit mode or that act as text editors take focus themselves. Otherwise the
            // hierarchy's current focus is used, falling back to the content root. UserTask is
            // posted only when that view has window focus.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                focus = view;
            } else {
                focus = view.getRootView().findFocus();
            }
            if (focus == null) {
                focus = view.getRootView().findViewById(android.R.id.content);
            }
            if (focus != null && focus.hasWindowFocus()) {
                focus.post(new UserTask(focus, 17));
            }
        }
    }

    public void setPurposeConsent(PurposeKey purpose, int code) {
        final ConsentState consentState;
        // Two codes map to API: 0 and -20. 30 gives INITIALIZATION, -10 gives MANIFEST and -30
        // gives TCF. Any other code, such as 5, stores UNSET.
        switch (code) {
            default:
                consentState = ConsentState.UNSET;
                break;
            case 0:
                consentState = ConsentState.API;
                break;
            case 30:
                consentState = ConsentState.INITIALIZATION;
                break;
            case -10:
                consentState = ConsentState.MANIFEST;
                break;
            case -20:
                consentState = ConsentState.API;
                break;
            case -30:
                consentState = ConsentState.TCF;
                break;
        }
        ((EnumMap) this.target).put(purpose, consentState);
    }

    @Override
    public void onPanelClosed(MenuBuilder builder) {
        final PanelState panelState = (PanelState) this.target;
        // While the toolbar menu shows, the panel close is forwarded. Otherwise onMenuOpened is
        // called only if onPreparePanel accepts the menu.
        final boolean menuShowing = panelState.toolbarHost.toolbar.isMenuShowing();
        final Window.Callback callback = panelState.windowCallback;
        if (menuShowing) {
            callback.onPanelClosed(108, builder);
        } else {
            if (callback.onPreparePanel(0, null, builder)) {
                callback.onMenuOpened(108, builder);
            }
        }
    }

    @Override
    public void writeFields(FieldWriter writer) {
        FieldSet fieldSet = (FieldSet) this.target;
        // Starts at index 1, so slot 0 is never written. Type codes: 1 double, 2 long, 3 string, 4
        // bytes, 5 null. Code 0 or an unknown code writes nothing for that index.
        for (int i = 1, len = fieldSet.kinds.length; i < len; i++) {
            switch (fieldSet.kinds[i]) {
                case 0:
                    break;
                case 1:
                    writer.writeDouble(i, fieldSet.doubles[i]);
                    break;
                case 2:
                    // writeLong takes the value before the index, unlike writeDouble and
                    // writeString.
                    writer.writeLong(fieldSet.longs[i], i);
                    break;
                case 3: {
                    String string = fieldSet.strings[i];
                    // getClass() throws NullPointerException on an empty string slot before
                    // anything is written.
                    string.getClass();
                    writer.writeString(i, string);
                    break;
                }
                case 4: {
                    byte[] blob = fieldSet.bytes[i];
                    // Same null check for a byte slot that has no array.
                    blob.getClass();
                    writer.writeBytes(blob, i);
                    break;
                }
                case 5:
                    writer.writeNull(i);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Sets the consent state for the given purpose.
     *
     * @param purposeKey the purpose to set the consent for
     * @param consentState the consent state to store
     */
    public void putPurposeState(PurposeKey purposeKey, ConsentState consentState) {
        ((EnumMap) this.target).put(purposeKey, consentState);
    }

    @Override
    public void setCodecParameters(Bundle params) {
        ((MediaCodec) this.target).setParameters(params);
    }

    @Override
    public void accept(final Object source, final Object callback) {
        // Any Throwable, checked ones included, leaves through sneakyThrow unchanged.
        try {
            final Completer completer = (Completer) callback;
            switch (kind) {
                default: {
                    final FragmentHost fragmentHost = (FragmentHost) source;

                    final Location location = (Location) this.target;

                    final Feature[] availableFeatures = fragmentHost.getFeatures();
                    if (availableFeatures != null) {
                        Feature mockFeature = null;
                        for (final Feature feature : availableFeatures) {
                            if ("set_mock_location_with_callback".equals(feature.name)) {
                                mockFeature = feature;
                                break;
                            }
                        }

                        // Only a service advertising the mock-location-with-callback feature at
                        // version 1 or higher gets transaction 85. That call carries a callback
                        // binder, and CallbackStub completes the task later. This branch returns
                        // without calling setResult.
                        if (mockFeature != null && mockFeature.getVersion() >= 1L) {
                            // the service reports the result through the callback binder
                            final BinderChannel binderChannel = (BinderChannel) fragmentHost.getBinder();
                            final CallbackStub callbackStub = new CallbackStub(null, completer);
                            final Parcel parcel = binderChannel.obtainParcel();

                            ParcelWriter.writeLocation(parcel, location);
                            parcel.writeStrongBinder(callbackStub);
                            binderChannel.transact(parcel, 85);
                            return;
                        }
                    }

                    // Fallback path: sends only the location with transaction 13, then completes
                    // the task at once with null.
                    final BinderChannel binderChannel = (BinderChannel) fragmentHost.getBinder();
                    final Parcel parcel = binderChannel.obtainParcel();

                    ParcelWriter.writeLocation(parcel, location);
                    binderChannel.transact(parcel, 13);

                    completer.setResult(null);
                    return;
                }
                case 24: {
                    final BinderHandle binderHandle = ((BinderSession) ((BinderHolder) source).getBinder());
                    final Payload message = (Payload) this.target;
                    final Parcel data = Parcel.obtain();
                    data.writeInterfaceToken(binderHandle.descriptor);
                    final int contents = ParcelConstants.value;
                    // A presence flag precedes the payload: 0 for null, 1 followed by the
                    // parcelled message.
                    if (message == null) {
                        data.writeInt(0);
                    } else {
                        data.writeInt(1);
                        message.writeToParcel(data, 0);
                    }
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel. The finally
                        // block recycles data even if transact throws.
                        binderHandle.remote.transact(1, data, null, 1);
                    } finally {
                        data.recycle();
                    }
                    completer.setResult(null);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void queueSecureInput(int index, CryptoInfo qh, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, qh.iv, presentationTimeUs, flags);
    }

    /**
     * Returns the first usable result of the chain, following up and retrying while the chain allows it.
     */
    @Override
    public CallResult getSettings() {
        try {
            IOException e = null;
            // Loops until the chain's canceler reports cancellation. Each pass takes the next call
            // from the chain.
            while (!((CallChain) this.target).canceler.canceled) {
                try {
                    final CallChain chain = (CallChain) this.target;
                    Call call = chain.nextCall();
                    // An already executed call returns its result directly. Otherwise its response
                    // is examined.
                    if (!call.isExecuted()) {
                        Response response = call.getResponseResult();
                        // A response with neither follow-up nor error is retried once through
                        // retryResponse. The retry's follow-up and error are then checked the same
                        // way.
                        if (response.followUp == null && response.error == null) {
                            response = call.retryResponse();
                        }
                        Call followUp = response.followUp;
                        Throwable t = response.error;
                        if (t != null) {
                            throw t;
                        }
                        // The follow-up goes to the front of the queue, so the next pass takes it
                        // before older queued calls.
                        if (followUp != null) {
                            chain.queue.addFirst(followUp);
                            continue;
                        }
                    }
                    return call.toCallResult();
                } catch (IOException e1) {
                    // The first IOException is kept, and later ones are attached to it as
                    // suppressed. That first exception is thrown once canRetry(null) refuses
                    // another attempt.
                    if (e == null) {
                        e = e1;
                    } else {
                        DispatchersIo.addSuppressed(e, e1);
                    }
                    if (!((CallChain) this.target).canRetry(null)) {
                        throw e;
                    }
                }
            }
            // Reached only after cancellation. The return after it only satisfies the compiler
            // when raise returns normally.
            IoExceptions.raise("Canceled");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void release() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void forwardFlush() {
        ((EventQueue) this.target).forwardFlush();
    }

    @Override
    public void flush() {
    }

    @Override
    public void dispatchEvent(int event) {
        ((EventQueue) this.target).dispatchEvent(event);
    }

    @Override
    public void queueInput(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public Object get() {
        // Kind 3 builds a SqliteStoreMigration on the "com.google.android.datatransport.events"
        // database name, with the context from the wrapped provider. Every other kind builds a
        // SqliteStore from the supplied config.
        switch (kind) {
            case 3: {
                final Context context = (Context) ((Provider2) this.target).get();
                int version = SqliteStoreMigration.version;
                return new SqliteStoreMigration(context, version, "com.google.android.datatransport.events");
            }
            default: {
                final ConfigSupplier configSupplier = (ConfigSupplier) ((ProviderSource) this.target).get();
                return new SqliteStore(configSupplier);
            }
        }
    }

    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest digest) {
        Long number = (Long) value;
        digest.update(bytes);
        // The shared buffer is rewritten on each call, so concurrent callers are serialized on it.
        // Resetting position to 0 makes putLong fill bytes 0 to 7.
        synchronized (((ByteBuffer) this.target)) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            // ByteBuffer is big-endian by default, so 1L feeds the digest seven zero bytes then 1,
            // after the key bytes.
            digest.update(((ByteBuffer) ((ByteBuffer) this.target).putLong(number.longValue())).array());
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return false;
    }

    @Override
    public CallChain getStatus() {
        return (CallChain) this.target;
    }

    @Override
    public int getDecoratedTop2(View view) {
        final ViewGroup.MarginLayoutParams params = (i0) view.getLayoutParams();
        final h0 layoutManager = ((h0) this.target);
        // Subtracting the top margin moves the decorated top up to the outer edge of the child's
        // margin.
        return layoutManager.getDecoratedTop(view) - params.topMargin;
    }

    @Override
    public void onLocationResult(Object listener) {
        ((LocationListener) listener).onLocationResult((LocationResult) this.target);
    }

    @Override
    public void onLifecycleOwner(LifecycleProvider source) {
    }

    @Override
    public int getPaddingTop2() {
        return ((h0) this.target).getPaddingTop();
    }

    @Override
    public int getVisibleHeight() {
        final h0 layoutManager = ((h0) this.target);
        // The usable bottom edge: full height minus bottom padding.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 15 forwards the result to the wrapped ResultCallback. Every other kind only
        // releases the latch.
        switch (kind) {
            default: {
                ((CountDownLatch) this.target).countDown();
                break;
            }
            case 15: {
                ((ResultCallback) this.target).invoke(result);
                break;
            }
        }
    }

    @Override
    public void startViewAnimation(AnimationRequest request) {
        final View view = request.view;
        if (view != null) {
            // Any running animation is cleared before the configured one is loaded and started. A
            // request without a view does nothing.
            view.clearAnimation();
            final AnimationConfig config = ((AnimationConfig) this.target);
            final Context context = view.getContext();
            final Animation animation = AnimationUtils.loadAnimation(context, config.resId);
            view.startAnimation(animation);
        }
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void fail(Object object) {
        throw MessageFormatter.format(object);
    }

    @Override
    public String getName() {
        return ((FieldSet) this.target).name;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    @Override
    public void failCast(Object value) {
        throw new ClassCastException();
    }

    @Override
    public String toString() {
        switch (kind) {
            default: {
                return super.toString();
            }
            case 26: {
                // Encodes the consent map as "1" followed by one code per PurposeKey, in
                // declaration order. Keys missing from the map contribute UNSET's code, so the
                // string always covers every key.
                final StringBuilder builder = new StringBuilder("1");
                for (final PurposeKey key : PurposeKey.values()) {
                    @SuppressWarnings("unchecked") final EnumMap<PurposeKey, ConsentState> map = (EnumMap<PurposeKey, ConsentState>) this.target;
                    ConsentState consentState = map.get(key);

                    if (consentState == null) {
                        consentState = ConsentState.UNSET;
                    }
                    builder.append(consentState.getCode());
                }
                return builder.toString();
            }
        }
    }

    @Override
    public CacheResult getCache(CacheLevel level, boolean update) {
        // Memory-level requests and non-updating requests get the no-op result. Other requests
        // share one CacheEntry(17), created on first use and kept in target.
        if (level == CacheLevel.MEMORY_CACHE || !update) {
            return NoOpListener.INSTANCE;
        }
        if (this.target == null) {
            this.target = new CacheEntry(17);
        }
        return (CacheEntry) this.target;
    }

    public void bindMonthLabel(ViewHolder viewHolder, CalendarData data) {
        final TextView view = ((MonthHolder) viewHolder).textView;
        final MonthInfo monthInfo = data.getDay();
        final MonthFormatter formatter = (MonthFormatter) this.target;
        final Locale localePosition = formatter.locale;
        final MonthKey month = monthInfo.month;
        final int year = monthInfo.year;
        final String format;
        // monthInfo's month index is 0-based. It goes to Calendar unchanged and to toLocalDate
        // plus one, so index 0 means January on both paths.
        if (Build.VERSION.SDK_INT >= 26) {
            final LocalDate localDate = kotlinExtension.toLocalDate(year, month.getIndex() + 1);
            final YearMonth yearMonth = YearMonth.of(localDate.getYear(), localDate.getMonth());
            final Month monthOfYear = yearMonth.getMonth();
            final TextStyle style = TextStyle.FULL;
            format = kotlinExtension.monthName(monthOfYear, localePosition);
        } else {
            final Calendar calendar = Calendar.getInstance(localePosition);
            calendar.set(year, month.getIndex(), 1);
            // 2 and 2 are Calendar.MONTH and Calendar.LONG, giving the full month name. A null
            // name becomes an empty string.
            final String d = calendar.getDisplayName(2, 2, localePosition);
            format = d != null ? d : "";
        }

        // Lower-cases the name, then title-cases its first letter in the formatter's locale. For
        // example, "janvier" becomes "Janvier".
        String monthName = format.toLowerCase(formatter.locale);
        // title-case the first letter in the formatter's locale
        if (monthName.length() > 0) {
            final StringBuilder builder = new StringBuilder();
            final char first = monthName.charAt(0);
            String head;
            if (Character.isLowerCase(first)) {
                head = String.valueOf(first).toUpperCase(formatter.locale);
                if (head.length() > 1) {
                    if (first != '\u0149') {
                        head = head.charAt(0) + head.substring(1).toLowerCase(Locale.ROOT);
                    }
                } else if (head.equals(String.valueOf(first).toUpperCase(Locale.ROOT))) {
                    head = String.valueOf(Character.toTitleCase(first));
                }
            } else {
                head = String.valueOf(first);
            }
            monthName = builder.append(head).append(monthName.substring(1)).toString();
        }
        view.setTextColor(formatter.textColor);
        // The label is the month name, a space, then the formatter's rendering of the date.
        view.setText(monthName + " " + formatter.formatDate(data.getDate()));
    }

    @Override
    public View getChildAt2(int index) {
        return ((h0) this.target).getChildAt(index);
    }

    @Override
    public void onError(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public int getDecoratedBottom2(View view) {
        final ViewGroup.MarginLayoutParams params = (i0) view.getLayoutParams();
        return ((h0) this.target).getDecoratedBottom(view) + params.bottomMargin;
    }

    public WrappedDelegate loadClassInfo(ClassId classId, ClassVersion classVersion) {
        classId.getClass();
        classVersion.getClass();
        // The package name's dots become '$'. The outer name is prefixed with a dot unless the
        // outer is the root.
        final String replace = classId.packageName().stringValue().replace('.', '$');
        replace.getClass();
        final String printName = classId.outer().isRoot() ? replace : classId.outer() + "." + replace;
        WrappedDelegate delegate = null;
        Class<?> initClass = null;
        try {
            // initialize false loads the class without running its static initializers.
            initClass = Class.forName(printName, false, ((ClassLoader) this.target));
        } catch (ClassNotFoundException e) {
            // not present in this class loader
        }
        // A missing class, or one for which forClass returns null, yields a null delegate.
        if (initClass != null) {
            final ClassResourceKey classResourceKey = AppDatabaseHolder.forClass(initClass);
            if (classResourceKey != null) {
                delegate = new WrappedDelegate(classResourceKey);
            }
        }
        return delegate;
    }

    @Override
    public SizeSpec get(int index) {
        return (SizeValue) this.target;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
