/*
 * Adapts one stored object, delegate, to many unrelated interfaces. Most methods cast delegate to
 * the type they need and forward to it, so only the methods matching its runtime type work and the
 * others throw ClassCastException. The constructors fix that type, and the int constructor picks
 * one of several containers or a composite info factory by code. Method groups share nothing but
 * this field; the DescriptorCopyBuilder calls return this until build hands back the delegate.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class SharedDelegate implements ThumbnailQuery, MenuCallback, ViewCommand, ContentBuilder, ColorSource,
		ResourceTranscoder, InstanceProvider, InstanceFactory, TypeCarrier, Lockable, ObservableHolder,
		ListUpdateListener, TaskContinuation, TypefaceCallback, InsetsListener, StringLookup, DescriptorCopyBuilder {
	/**
	 * Public and non-final, so assigning a new value switches which methods work.
	 */
	public Object delegate;
	public static final Object SENTINEL = new Object();
	public static final InfoFactories DEFAULT_DESCRIPTOR_FACTORY = new InfoFactories(1);
	/**
	 * Only the "_data" column is fetched by the thumbnail query.
	 */
	public static final String[] DATA_PROJECTION = new String[]{"_data"};


	/**
	 * Queries external image thumbnails whose image_id is the URI's last path segment, so a URI
	 * ending in /42 selects image_id "42". The cursor may be null, and closing it is the caller's
	 * job.
	 */
	@Override
	public Cursor queryThumbnailByPath(Uri uri) {
		String[] selectionArgs = {uri.getLastPathSegment()};
		return ((ContentResolver) delegate).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND image_id = ?", selectionArgs, null);
	}

	/**
	 * A null keyset name is rejected first. Preferences are then opened on the application
	 * context, using the default preferences when no file name is given, and settings.writer
	 * becomes the delegate.
	 */
	public SharedDelegate(KeysetSettings settings) {

		Context context = (Context) settings.context;
		String keysetName = (String) settings.keysetName;
		String prefsName = (String) settings.prefFileName;
		if (keysetName == null) {
			IllegalStateHelper.illegalArgument("keysetName cannot be null");
			// throw null raises NullPointerException if the helper returns, so construction never
			// continues with a null name.
			throw null;
		}

		Context appContext = context.getApplicationContext();
		if (prefsName == null) {
			PreferenceManager.getDefaultSharedPreferences(appContext).edit();
		} else {
			appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		}
		this.delegate = (KeysetSink) settings.writer;
	}

	/**
	 * Each DescriptorCopyBuilder call returns this without changing state, so calls chain in any
	 * order.
	 */
	@Override
	public DescriptorCopyBuilder setName(Identifier name) {
		return this;
	}

	@Override
	public DescriptorCopyBuilder clear() {
		return this;
	}

	@Override
	public void onPanelClosed(MenuModel lockPageHostMenu) {
		MenuCallback callback = ((ActionMenuView) this.delegate).v;
		if (callback != null) {
			callback.onPanelClosed(lockPageHostMenu);
		}

	}

	// Pushes balanced pieces onto the stack, merging smaller neighbours so the rope stays balanced.
	public void pushRope(ByteSequence byteString) {
		if (byteString.isBalanced()) {

			int byteStringMinLen = byteString.size();
			// When the size is not found, binarySearch returns -(insertion point)-1, and the
			// fix-up turns this into the index of the largest entry not above the size. For
			// example, a size between entries 3 and 4 returns -5, and -(-5+1)-1 = 3.
			int j = Arrays.binarySearch(RopeSequence.minLengthByDepth, byteStringMinLen);
			if (j < 0) {
				j = -(j + 1) - 1;
			}

			++j;
			byteStringMinLen = RopeSequence.minLength(j);
			// A stack top shorter than the next depth's threshold must be merged with the new
			// piece rather than left sitting below it.
			if (!((ArrayDeque) this.delegate).isEmpty() && ((ByteSequence) ((ArrayDeque) this.delegate).peek()).size() < byteStringMinLen) {
				int parentMinLen = RopeSequence.minLength(-1 + j);
				ByteSequence result;

				// Popped pieces go on the left because they came earlier in byte order.
				for (result = (ByteSequence) ((ArrayDeque) this.delegate).pop();
						!((ArrayDeque) this.delegate).isEmpty() && ((ByteSequence) ((ArrayDeque) this.delegate).peek()).size() < parentMinLen; result = new RopeSequence((ByteSequence) ((ArrayDeque) this.delegate).pop(), result, null)) {
					;
				}

				result = new RopeSequence(result, byteString, null);

				// Keeps folding the stack top into the left of the result until the stack is empty
				// or its top reaches the result's next threshold, then pushes the result.
				while (true) {
					if (((ArrayDeque) this.delegate).isEmpty()) {
						((ArrayDeque) this.delegate).push(result);
						break;
					}

					int rMinLen = result.size();
					j = Arrays.binarySearch(RopeSequence.minLengthByDepth, rMinLen);
					if (j < 0) {
						j = -(j + 1) - 1;
					}

					j++;
					rMinLen = RopeSequence.minLength(j);
					if (((ByteSequence) ((ArrayDeque) this.delegate).peek()).size() >= rMinLen) {
						((ArrayDeque) this.delegate).push(result);
						break;
					}

					result = new RopeSequence((ByteSequence) ((ArrayDeque) this.delegate).pop(), result, null);
				}
			} else {
				((ArrayDeque) this.delegate).push(byteString);
			}
		} else if (byteString instanceof RopeSequence) {
			// Pushing left before right keeps byte order.
			RopeSequence rope = (RopeSequence) byteString;
			this.pushRope(rope.left);
			this.pushRope(rope.right);
		} else {
			TypeErrors.unexpected(byteString.getClass(), "Has a new type of ByteString been created? Found ");
		}

	}

	/**
	 * setItem, setList, setSource, setEmptyList, setContext, setDeclaration and setOption reject
	 * null via getClass(); setName, setValues and setPolicy accept it.
	 */
	@Override
	public DescriptorCopyBuilder setItem(ItemBuilder item) {
		item.getClass();
		return this;
	}

	public Result getCurrentValue() {
		return (Result) ((ResultHolder) this.delegate).getValue();
	}

	/**
	 * Returns false for views that are not drawers or whose lock mode is 2; otherwise it closes
	 * the drawer and returns true.
	 */
	@Override
	public boolean closeDrawerFor(View drawerView) {
		DrawerLayout drawer = (DrawerLayout) this.delegate;
		if (!DrawerLayout.isDrawerView(drawerView)) {
			return false;
		}
		if (drawer.getLockMode(drawerView) == 2) {
			return false;
		}
		drawer.closeDrawer(drawerView);
		return true;
	}

	/**
	 * Compare-and-set loop on the ResultHolder delegate. An idle or FailureResult value is
	 * replaced. An IndexedPayload is replaced only by a higher index (3 then 5 swaps, 3 then 3
	 * keeps). A ThrowableResult is kept, and any other kind goes to
	 * IllegalStateHelper.unreachable. If another writer changes the value first, compareAndSet
	 * fails and the decision is recomputed from a fresh read.
	 */
	public void compareAndSetValue(Result result) {
		result.getClass();
		ResultHolder holder = (ResultHolder) this.delegate;
		Object oldValue;
		Object newValue;
		do {
			oldValue = holder.getValue();
			Result current = (Result) oldValue;
			newValue = current;
			if (current instanceof FailureResult || Intrinsics.areEqual(current, IdleResult.INSTANCE)) {
				newValue = result;
			} else if (current instanceof IndexedPayload) {
				if (result.index > current.index) {
					newValue = result;
				}
			} else if (!(current instanceof ThrowableResult)) {
				IllegalStateHelper.unreachable();
				return;
			}

			// Null values are stored as a marker object.
			Sentinel nullSentinel = NullMarker.NULL;
			if (oldValue == null) {
				oldValue = nullSentinel;
			}

			if (newValue == null) {
				newValue = nullSentinel;
			}

		} while (!holder.compareAndSet(oldValue, newValue));

	}

	/**
	 * android.view.ContentInfo exists only from API level 31, and this builder comes from the
	 * ClipData constructor.
	 */
	@Override
	public ContentPayload buildContentInfo() {
		return new ContentPayload(new PlatformContent(((ContentInfo.Builder) this.delegate).build()));
	}

	/**
	 * These setters change that same builder, so they must be called before buildContentInfo.
	 */
	@Override
	public void setLinkUri(Uri uri) {
		ContentInfoCalls.setLinkUri((ContentInfo.Builder) this.delegate, uri);
	}

	@Override
	public void setFlags(int flags) {
		ContentInfoCalls.setFlags((ContentInfo.Builder) this.delegate, flags);
	}

	@Override
	public void setExtras(Bundle bundle) {
		ContentInfoCalls.setExtras((ContentInfo.Builder) this.delegate, bundle);
	}

	public void writeBoolField(int fieldNumber, boolean value) throws IOException {
		((CodedOutput) this.delegate).writeBool(fieldNumber, value);

	}

	/**
	 * The node's own color wins unless it is the unset value. Otherwise the ripple configuration's
	 * color is used when it is present and set, and the current content color in all other cases.
	 */
	@Override
	public long getBackgroundColorValue() {
		StyledNode h = (StyledNode) this.delegate;
		long ret = h.colorSource.getBackgroundColorValue();
		// 16L stands for a color that is not set.
		if (ret != 16L) {
			return ret;
		} else {
			RippleConfig indicationNodeFactory = (RippleConfig) NodeLocals.currentValueOf(h, RippleLocals.CONFIGURATION);
			return indicationNodeFactory != null && indicationNodeFactory.color != 16L ? indicationNodeFactory.color : ((ColorValue) NodeLocals.currentValueOf(h, ContentColors.LOCAL)).value;
		}
	}

	public void writeBytesField(int fieldNumber, ChangeListener value) throws IOException {
		((CodedOutput) this.delegate).writeBytes(fieldNumber, value);
	}

	@Override
	public DescriptorCopyBuilder setList(List source) {
		source.getClass();
		return this;
	}

	/**
	 * Takes the value before the field number, unlike its siblings; using raw bits keeps NaN
	 * payloads intact.
	 */
	public void writeDoubleField(double value, int fieldNumber) throws IOException {
		CodedOutput cos = (CodedOutput) this.delegate;
		cos.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
	}

	@Override
	public DescriptorCopyBuilder setSource(SourceInfo source) {
		source.getClass();
		return this;
	}

	public void writeFixed32Field(int fieldNumber, int value) throws IOException {
		((CodedOutput) this.delegate).writeInt32(fieldNumber, value);
	}

	public void writeFixed32Raw(int fieldNumber, int value) throws IOException {
		((CodedOutput) this.delegate).writeFixed32(fieldNumber, value);
	}

	public void writeFixed64Field(int fieldNumber, long value) throws IOException {
		((CodedOutput) this.delegate).writeFixed64(fieldNumber, value);
	}

	/**
	 * A null font gives null; otherwise the font is wrapped with the delegate Resources.
	 */
	@Override
	public CachedResource wrapFont(CachedResource font, LoadOptions fontWeight) {
		Resources res = (Resources) this.delegate;
		return font == null ? null : new LazyDrawableResource(res, font);
	}

	public void writeFloatField(int fieldNumber, float value) throws IOException {
		CodedOutput cos = (CodedOutput) this.delegate;
		cos.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));

	}

	/**
	 * The body sits between a start-group tag (wire type 3) and an end-group tag (wire type 4)
	 * with the same field number.
	 */
	public void writeGroupField(int fieldNumber, Object value, MessageLayout schema) throws IOException {
		CodedOutput cos = (CodedOutput) this.delegate;
		ProtoMessage message = (ProtoMessage) value;
		cos.writeTag(fieldNumber, 3);
		schema.writeTo(message, cos.writer);
		cos.writeTag(fieldNumber, 4);

	}

	public void writeInt32Field(int fieldNumber, int value) throws IOException {
		((CodedOutput) this.delegate).writeInt32(fieldNumber, value);

	}

	public void writeInt64Field(int fieldNumber, long value) throws IOException {
		((CodedOutput) this.delegate).writeUInt64(fieldNumber, value);
	}

	public void writeMessageField(int fieldNumber, Object value, MessageLayout schema) throws IOException {
		((CodedOutput) this.delegate).writeMessage(fieldNumber, (ProtoMessage) value, schema);

	}

	/**
	 * A ChangeListener value goes through writeRawMessageSetExtension; anything else must be a
	 * ProtoMessage, or the cast throws ClassCastException.
	 */
	public void writeMessageOrBytes(int fieldNumber, Object value) throws IOException {
		if (value instanceof ChangeListener) {
			((CodedOutput) this.delegate).writeRawMessageSetExtension(fieldNumber, (ChangeListener) value);
		} else {
			((CodedOutput) this.delegate).writeMessageSetExtension(fieldNumber, (ProtoMessage) value);
		}

	}

	@Override
	public DescriptorCopyBuilder setEmptyList(EmptyList source) {
		source.getClass();

		return this;
	}

	public void writeEnumField(int fieldNumber, int value) throws IOException {
		((CodedOutput) this.delegate).writeFixed32(fieldNumber, value);
	}

	@Override
	public DescriptorCopyBuilder reset() {
		return this;
	}

	public void writeUInt64Field(int fieldNumber, long value) throws IOException {
		((CodedOutput) this.delegate).writeFixed64(fieldNumber, value);

	}

	/**
	 * Must run on the thread that holds the lock, or ReentrantLock throws
	 * IllegalMonitorStateException.
	 */
	@Override
	public void unlock() {
		((ReentrantLock) this.delegate).unlock();
	}

	@Override
	public DescriptorCopyBuilder setValues(ValueProvider2 source) {
		return this;
	}

	/**
	 * ZigZag mapping, read as (value << 1) ^ (value >> 31) by operator precedence: -1 gives 1, 1
	 * gives 2 and -2 gives 3, so small negatives stay small.
	 */
	public void writeSInt32Field(int fieldNumber, int value) throws IOException {
		((CodedOutput) this.delegate).writeUInt32(fieldNumber, value << 1 ^ value >> 31);
	}

	@Override
	public DescriptorCopyBuilder setContext(KotlinType context) {
		context.getClass();

		return this;
	}

	/**
	 * The same mapping for 64 bits, shifting by 63.
	 */
	public void writeSInt64Field(int fieldNumber, long value) throws IOException {
		((CodedOutput) this.delegate).writeUInt64(fieldNumber, value << 1 ^ value >> 63);
	}

	@Override
	public DescriptorCopyBuilder setDeclaration(DeclarationDescriptor declaration) {
		declaration.getClass();
		return this;
	}

	public void writeRawVarint32(int fieldNumber, int value) throws IOException {
		((CodedOutput) this.delegate).writeUInt32(fieldNumber, value);
	}

	@Override
	public DescriptorCopyBuilder setPolicy(Policy policy) {
		return this;
	}

	public void writeInt64Raw(int fieldNumber, long value) throws IOException {
		((CodedOutput) this.delegate).writeUInt64(fieldNumber, value);
	}

	@Override
	public void lock() {
		((ReentrantLock) this.delegate).lock();
	}

	@Override
	public DescriptorCopyBuilder setOption(BuilderOption option) {
		option.getClass();
		return this;
	}

	@Override
	public DescriptorCopyBuilder markHidden() {
		return this;
	}

	@Override
	public DescriptorCopyBuilder markCopied() {
		return this;
	}

	/**
	 * Returns the delegate, which must be a BuiltDescriptor; the setters never affect it.
	 */
	@Override
	public BuildResult build() {
		return (BuiltDescriptor) this.delegate;
	}

	/**
	 * Registers a CancelAction built from the handle for the collector's cancellation, then
	 * returns the handle.
	 */
	@Override
	public Object createFlowCollector(CancellableTask collector) {
		CallbackHandle callbackFlow = new CallbackHandle(collector, 0);

		collector.invokeOnCancel(new CancelAction(callbackFlow, 15));

		return callbackFlow;
	}

	/**
	 * The caller must pick a delegate type that matches the methods it will call.
	 */
	public SharedDelegate(Object delegate) {
		this.delegate = delegate;
	}

	@Override
	public DescriptorCopyBuilder finish() {
		return this;
	}

	@Override
	public DescriptorCopyBuilder begin() {
		return this;
	}


	/**
	 * Returns false when the ActionMenuView's listener field is null. Otherwise the item goes to
	 * toolbar.G's handleMenuItem; if that does not handle it and toolbar.I is set, it goes to the
	 * host window callback with feature id 0.
	 */
	@Override
	public boolean onMenuItemSelected(MenuModel lockPageHostMenu, MenuItem lockPageHostMenuItem) {
		ItemClickListener listener = ((ActionMenuView) this.delegate).A;
		if (listener != null) {
			Toolbar toolbar = (Toolbar) ((DelegatingHolder) listener).target;
			boolean handled;
			if (toolbar.G.handleMenuItem(lockPageHostMenuItem)) {
				handled = true;
			} else {
				MenuItemListener itemListener = toolbar.I;
				if (itemListener == null) {
					handled = false;
				} else {
					handled = ((MenuHostCallback) ((PickerHost) itemListener).host).windowCallback.onMenuItemSelected(0, lockPageHostMenuItem);
				}
			}

			if (handled) {
				return true;
			}
		}

		return false;

	}

	/**
	 * The list callbacks pass their arguments unchanged to the delegate's notify methods.
	 */
	@Override
	public void onChanged(int positionStart, int itemCount, Object payload) {
		((androidx.recyclerview.widget.d0) this.delegate).notifyItemRangeChanged(positionStart, itemCount, payload);

	}

	@Override
	public void onInserted(int positionStart, int itemCount) {
		((androidx.recyclerview.widget.d0) this.delegate).notifyItemRangeInserted(positionStart, itemCount);

	}

	@Override
	public void onMoved(int fromPosition, int toPosition) {
		((androidx.recyclerview.widget.d0) this.delegate).notifyItemMoved(fromPosition, toPosition);

	}

	@Override
	public void onRemoved(int fromPosition, int toPosition) {
		((androidx.recyclerview.widget.d0) this.delegate).notifyItemRangeRemoved(fromPosition, toPosition);

	}

	/**
	 * A null snapshot completes at once. Otherwise the session must be open; a null event is
	 * posted to the handler reference's target and the pending slot is cleared.
	 */
	@Override
	public PendingTask resetState(Object value) {
		AuthSnapshot snapshot = (AuthSnapshot) value;
		SignInStore store = (SignInStore) this.delegate;
		if (snapshot == null) {
			return AppContainer.completed(null);
		}
		SessionManager session = (SessionManager) store.session;
		SessionManager.ensureOpen(session);
		session.eventBus.post(null, (EventTarget) session.handlerRef.value);
		session.pending.set(null);
		return AppContainer.completed(null);
	}

	/**
	 * refresh(false) runs only when applyTypeface returns true.
	 */
	@Override
	public void onTypefaceLoaded(Typeface typeface) {
		FontHolder holder = (FontHolder) this.delegate;
		if (holder.applyTypeface(typeface)) {
			holder.refresh(false);
		}
	}

	/**
	 * Insets equal to the stored ones are returned unchanged with no work done. New insets are
	 * stored, and drawing is skipped only when there is no top inset and no background. Unconsumed
	 * insets then pass through each fitsSystemWindows child's behavior in order, stopping once a
	 * behavior consumes them, and a layout pass is requested.
	 */
	@Override
	public WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo insets) {
		CoordinatorLayout layout = (CoordinatorLayout) this.delegate;
		if (!Objects.equals(layout.o, insets)) {
			layout.o = insets;
			boolean hasTopInset = insets.getTopInset() > 0;
			layout.p = hasTopInset;
			layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
			if (!insets.impl.isConsumed()) {
				int childCount = layout.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View child = layout.getChildAt(i);
					WeakHashMap viewMap = ViewHelpers.VIEW_MAP;
					if (child.getFitsSystemWindows()) {
						ChildBehavior behavior = ((CoordinatorParams) child.getLayoutParams()).behavior;
						if (behavior != null) {
							insets = behavior.onApplyWindowInsets(layout, child, insets);
							if (insets.impl.isConsumed()) {
								break;
							}
						}
					}
				}
			}
			layout.requestLayout();
		}
		return insets;
	}

	@Override
	public Object lookup(String key) {
		return ((ValueLookup) this.delegate).find(key, null);
	}

	/**
	 * Each call builds a new RequestPipeline from the holder's context.
	 */
	@Override
	public Object get() {
		Context context = (Context) ((ContextHolder) this.delegate).context;
		PipelineStage firstStage = new PipelineStage(18);
		PipelineStage secondStage = new PipelineStage(15);
		return new RequestPipeline(context, firstStage, secondStage);
	}

	@Override
	public Object create() {
		ArgumentBundle bundle = (ArgumentBundle) this.delegate;
		return new ConfiguredInstance((SourceConfig) bundle.source, (FactoryConfig) bundle.factory);
	}

	@Override
	public Type getType() {
		return (Type) this.delegate;
	}

	/**
	 * Creates the ContentInfo.Builder that the content methods above forward to.
	 */
	public SharedDelegate(ClipData data, int type) {
		this.delegate = ContentInfoCalls.createBuilder(data, type);
	}

	/**
	 * The int is a kind code, not a capacity. 2 makes the deque that pushRope needs, 20 a wrapped
	 * idle result, and any unlisted code, such as 0, a composite info factory.
	 */
	public SharedDelegate(int initialCapacity) {
		switch (initialCapacity) {
			case 2:
				this.delegate = new ArrayDeque<>();
				break;
			case 6:
				this.delegate = new AtomicInteger(0);
				break;
			case 11:
				this.delegate = new Registry();
				break;
			case 20:
				this.delegate = ResultSentinels.wrap(IdleResult.INSTANCE);
				break;
			case 23:
				this.delegate = new ConcurrentHashMap<>(16);
				break;
			default: {
				InfoFactory descriptorFactory;
				try {
					// Any exception from the reflective getInstance lookup, including a missing
					// class, falls back to DEFAULT_DESCRIPTOR_FACTORY.
					descriptorFactory = (InfoFactory) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
							.getDeclaredMethod("getInstance").invoke(null, (Object[]) null);
				} catch (Exception e) {
					descriptorFactory = DEFAULT_DESCRIPTOR_FACTORY;
				}

				// The generated factory comes first in the array and the descriptor factory
				// second.
				InfoFactory[] factories = new InfoFactory[]{InfoFactories.GENERATED, descriptorFactory};
				CompositeInfoFactory composite = new CompositeInfoFactory();
				composite.factories = factories;
				Charset charset = ProtoCharsets.UTF_8;
				this.delegate = composite;
				break;
			}
		}

	}

	/**
	 * Leaves delegate null, so methods that call into it throw NullPointerException until it is
	 * set.
	 */
	public SharedDelegate() {
	}
}
