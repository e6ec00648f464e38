/*
 * One class wrapping a single target object and implementing many unrelated callback interfaces.
 * Each method casts target to the type it expects, so a method works only on instances built with
 * a matching constructor. The constructors choose the target: a preferences file, a listener
 * registry, a counter, a long-keyed map, a stack, a pool, a byte scratch buffer, a content-info
 * object, a reflective field, a thread pool, or any object passed in. The methods cover menu
 * refresh, swipe dismissal, broadcast results, supertype collection, rope balancing, tag peeking,
 * pointer change tracking and window insets.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.syvinor.uwcore.ui.textfield.UWTextField;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WrappedDelegate implements TextFieldDelegate, DismissCommand, NeighborProvider, ResultCallback, InsetsListener, TransitionHandler, MenuCallback, ExecutorProvider, FieldHandle, ContentInfoSource, PreferenceStore {
  public static WrappedDelegate instance;
  /**
   * Typed only as Object; the cast in each method is the only check that the instance was built
   * for that method.
   */
  public final Object target;

  /**
   * Mode 22 opens the app-id preferences, mode 29 registers a listener with the context's
   * registry, any other mode wraps the context in a ContextStore.
   */
  public WrappedDelegate(Context context, int mode) {
    switch (mode) {
      case 22:
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.target = sharedPreferences;
        File noBackupFilesDir = context.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // The marker file lives in the no-backup directory; when it has to be created, any
        // existing preferences are cleared, so values present without the marker are discarded.
        if (!file.exists()) {
          try {
            if (file.createNewFile()) {
              boolean empty = true;
              synchronized (this) {
                empty = sharedPreferences.getAll().isEmpty();
              }
              if (!empty) {
                synchronized (this) {
                  sharedPreferences.edit().clear().commit();
                }
              }
            }
          } catch (IOException e) {
            // A failure to create the marker is swallowed and the preferences are left as they
            // are.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
              e.getMessage();
            }
          }
        }
        return;
      case 29:
        ListenerRegistry registry = DescriptorUtils.registryFor(context);
        this.target = registry;
        RegistryListener listener = new RegistryListener();
        // The add holds the listeners collection's lock so it cannot interleave with other code
        // synchronizing on it.
        synchronized (registry.listeners) {
          registry.listeners.add(listener);
        }
        return;
      default:
        this.target = new ContextStore(context, 2);
        return;
    }
  }

  @Override
  public TransitionHandler withTransition(ClassId classId, Name name) {
    return null;
  }

  /**
   * Lets each registered provider prepare the menu only while the overflow is not showing, then
   * forwards the change to the toolbar's delegate if one exists.
   */
  @Override
  public void onMenuChanged(MenuModel menu) {
    Toolbar toolbar = (Toolbar) this.target;
    OverflowPresenter presenter = ToolbarMenus.of(toolbar).presenter;
    if (presenter == null || !presenter.isOverflowShowing()) {
      // Each provider is cast to FragmentMenuProvider, so any other provider type throws here.
      for (MenuHostProvider provider : ToolbarMenus.of(toolbar).providers) {
        ((FragmentMenuProvider) provider).host.prepareMenu(menu);
      }
    }
    DelegatingHolder delegate = ToolbarMenus.of(toolbar).delegate;
    if (delegate != null) {
      delegate.dispatchMenuChanged(menu);
    }
  }

  @Override
  public void cancelTransition() {
  }

  @Override
  public boolean dismissView(View view) {
    // Dismissal is immediate: the view is shifted one width sideways, made transparent, and then
    // the listener is told.
    boolean canDismiss = ((SwipeDismissBehavior) this.target).canSwipeDismissView(view);
    if (canDismiss) {
      boolean rtl = view.getLayoutDirection() == 1;
      SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
      int direction = SwipeDirections.of(swipeDismissBehavior);
      // Direction 0 in right-to-left layout or 1 in left-to-right moves the view left, e.g. a
      // 300px view by -300; every other case moves it right by its width.
      int width = (direction == 0 && rtl) || (direction == 1 && !rtl) ? -view.getWidth() : view.getWidth();
      WeakHashMap weakHashMap = ThemeCache.viewAnimators;
      view.offsetLeftAndRight(width);
      view.setAlpha(0.0f);
      SwipeDismissBehavior.OnDismissListener listener = ((SwipeDismissBehavior) this.target).getListener();
      if (listener != null) {
        listener.onDismiss(view);
      }
      return true;
    }
    return false;
  }

  @Override
  public void onResult(int resultCode, Object data) {
    // For every code, the wrapped BroadcastReceiver's result code is set to resultCode.
    if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
      Throwable th = (Throwable) data;
    }
    ((android.content.BroadcastReceiver) this.target).setResultCode(resultCode);
  }

  @Override
  public Iterable collectCandidates(Object obj) {
    ClassResolver resolver = (ClassResolver) this.target;
    Collection<KotlinType> supertypes = ((ClassDescriptor) obj).getTypeConstructor().getSupertypes();
    supertypes.getClass();
    Iterable<KotlinType> iterable = supertypes;
    ArrayList arrayList = new ArrayList();
    for (KotlinType supertype : iterable) {
      ErrorKind descriptor = supertype.getConstructor().getDescriptor();
      ErrorKind original = descriptor != null ? descriptor.getOriginal() : null;
      ClassDescriptor classDescriptor = original instanceof ClassDescriptor ? (ClassDescriptor) original : null;
      ResolvedClass resolved = classDescriptor != null ? resolver.resolve(classDescriptor) : null;
      if (resolved != null) {
        arrayList.add(resolved);
      }
    }
    return arrayList;
  }

  /**
   * Adds count to the tracker only when apply is true; otherwise the tracker is left unchanged.
   */
  public void updateCount(int count, boolean apply) {
    CountTracker tracker = (CountTracker) this.target;
    if (apply) {
      tracker.add(count);
      return;
    }
    tracker.getClass();
  }

  // Rebalances a rope: balanced pieces are pushed on the stack and merged with smaller neighbours.
  public void pushByteString(ByteChunk piece) {
    // Only balanced pieces go on the stack; an unbalanced rope is split and its halves are pushed
    // left then right, so byte order is kept.
    if (piece.isBalanced()) {
      int size = piece.size();
      int[] minLengths = RopeChunk.minLengths;
      int binarySearch = Arrays.binarySearch(minLengths, size);
      // A miss returns the insertion point encoded negatively; the formula picks the largest
      // minimum length not above size. E.g. with minLengths 1, 2, 3, 5 and size 4, binarySearch
      // gives -4, so the index is 2 (value 3).
      if (binarySearch < 0) {
        binarySearch = (-(binarySearch + 1)) - 1;
      }
      int nextLength = minLengths[binarySearch + 1];
      Stack stack = (Stack) this.target;
      // If the stack top is shorter than the next minimum length above this piece's, it is merged
      // with the piece instead of the piece being pushed alone.
      if (!stack.isEmpty() && ((ByteChunk) stack.peek()).size() < nextLength) {
        int currentLength = minLengths[binarySearch];
        ByteChunk merged = (ByteChunk) stack.pop();
        // Smaller pieces below the top are first folded into it while they are shorter than the
        // piece's own minimum length; popped pieces go on the left so order is preserved.
        while (!stack.isEmpty() && ((ByteChunk) stack.peek()).size() < currentLength) {
          merged = new RopeChunk((ByteChunk) stack.pop(), merged);
        }
        RopeChunk rope = new RopeChunk(merged, piece);
        // The new rope then absorbs stack entries on its left until the top is at least the next
        // minimum length for the rope's total length.
        while (!stack.isEmpty()) {
          int[] lengths = RopeChunk.minLengths;
          int index = Arrays.binarySearch(lengths, rope.totalLength);
          if (index < 0) {
            index = (-(index + 1)) - 1;
          }
          int limit = lengths[index + 1];
          if (((ByteChunk) stack.peek()).size() >= limit) {
            break;
          }
          rope = new RopeChunk((ByteChunk) stack.pop(), rope);
        }
        stack.push(rope);
        return;
      }
      stack.push(piece);
      return;
    }
    if (piece instanceof RopeChunk) {
      RopeChunk rope = (RopeChunk) piece;
      pushByteString(rope.left);
      pushByteString(rope.right);
      return;
    }
    // Any other unbalanced type is reported as a failure naming its class.
    String valueOf = String.valueOf(piece.getClass());
    IllegalStateHelper.fail(StringBuilders.appendAll(new StringBuilder(valueOf.length() + 49), "Has a new type of ByteString been created? Found ", valueOf));
  }

  /**
   * Looks the id up in the dialog fragment's view: a UWTextField gets its inner focus, a plain
   * EditText normal focus; any other view, or no root view, gets nothing.
   */
  public void focusEditText(int viewId) {
    androidx.fragment.app.Fragment fragment = (BaseBindingDialogFragment) this.target;
    if (fragment.getView() != null) {
      View view = fragment.getView().findViewById(viewId);
      if (view instanceof UWTextField) {
        ((UWTextField) view).requestInnerFocus();
      } else if (view instanceof EditText) {
        view.requestFocus();
      }
    }
  }

  // Peeks past leading ID3 tags (0x494433), decoding the first one, then stops at the next frame.
  public TagMetadata parseRecords(ExtractorInput input, IndexRangeMatcher matcher, int maxSearchBytes) {
    // The default int constructor builds this scratch as ParsableBytes(10).
    ParsableBytes scratch = (ParsableBytes) this.target;
    // Total bytes of tags found so far; on every return the peek is reset and advanced by this
    // much, so the next peek starts just after the tags.
    int peekedBytes = 0;
    TagMetadata metadata = null;
    while (true) {
      int searched = 0;
      while (true) {
        // After the first full read, a 10-byte window slides one byte per step inside the scratch:
        // e.g. searched 3 peeks one new byte into index 12 and examines bytes 3 to 12.
        int offset = searched % 10;
        int end = offset + 10;
        // At every tenth step the window wraps: the 9 newest bytes move to the front and the new
        // byte lands at index 9.
        if (offset == 0 && searched != 0) {
          byte[] data = scratch.data;
          System.arraycopy(data, 10, data, 0, 9);
        }
        int length;
        if (searched == 0) {
          length = 10;
        } else {
          length = 1;
        }
        try {
          // peekFully may throw EOFException without declaring it
          if (false) {
            throw (EOFException) null;
          }
          input.peekFully(scratch.data, end - length, length);
        } catch (EOFException e) {
          // Running out of input ends the scan with whatever tag was decoded so far.
          input.resetPeek();
          input.advancePeek(peekedBytes);
          return metadata;
        }
        scratch.setPosition(offset);
        scratch.setLimit(end);
        if (scratch.bytesLeft() < 3) {
          BoundsChecks.outOfRange(scratch.position, scratch.limit);
          return null;
        }
        int header = scratch.readUnsignedInt24();
        int tagStart = scratch.position -= 3;
        // On a tag header, the synchsafe size at bytes 6 to 9 excludes the 10-byte header, so the
        // whole tag spans size + 10 bytes.
        if (header == 4801587) {
          scratch.skipBytes(6);
          int tagSize = scratch.readSynchSafeInt();
          int tagLength = tagSize + 10;
          // Only the first tag is copied in full and decoded; later ones are peeked over. The
          // break restarts the search at searched 0 right after the tag.
          if (metadata == null) {
            byte[] tag = new byte[tagLength];
            System.arraycopy(scratch.data, tagStart, tag, 0, 10);
            input.peekFully(tag, 10, tagSize);
            metadata = new TagDecoder(matcher).decode(tag, tagLength);
          } else {
            input.advancePeek(tagSize);
          }
          peekedBytes += tagLength;
          break;
        }
        // If frameSize gives -1 for the next 4 bytes, the window moves on by one byte until
        // searched exceeds maxSearchBytes; any other result ends the scan.
        if (BuildersKt.frameSize(scratch.readInt()) == -1) {
          if (searched == 0) {
            // The first miss grows the scratch so the sliding window's extra bytes fit.
            scratch.resize(20);
          }
          if (++searched <= maxSearchBytes) {
            continue;
          }
        }
        // Reached when a frame is found or the limit is passed; e.g. maxSearchBytes 0 stops after
        // the first miss.
        input.resetPeek();
        input.advancePeek(peekedBytes);
        return metadata;
      }
    }
  }

  @Override
  public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
    return false;
  }

  /**
   * Builds one PointerChange per pointer, pairing current values with the previous uptime,
   * position and down state stored in target for that id. A pointer with no stored state uses its
   * own uptime and position as previous, with previous down false. Down pointers are then stored
   * for the next frame and released ones removed.
   */
  public RendererSetup applyUpdates(PointerEventFrame frame, PositionMapper mapper) {
    LongKeyMap previous;
    LongKeyMap previousStates = (LongKeyMap) this.target;
    LongKeyMap changes = new LongKeyMap(((List) frame.items).size());
    int i = 0;
    int size = ((Collection) frame.items).size();
    while (i < size) {
      PointerSample item = (PointerSample) ((List) frame.items).get(i);
      PreviousPointerState state = (PreviousPointerState) previousStates.get(item.id);
      if (state == null) {
        previous = previousStates;
        long uptime = item.uptime;
        changes.put(item.id, new PointerChange(item.id, item.uptime, item.position, item.down, item.pressure, uptime, item.position, false, item.type, item.historical, item.scrollDelta, item.originalPosition));
      } else {
        previous = previousStates;
        // The stored position is in screen space and is converted to local coordinates with the
        // mapper given for this frame.
        changes.put(item.id, new PointerChange(item.id, item.uptime, item.position, item.down, item.pressure, state.uptime, mapper.screenToLocal(state.screenPosition), state.down, item.type, item.historical, item.scrollDelta, item.originalPosition));
      }
      if (item.down) {
        previous.put(item.id, new PreviousPointerState(item.uptime, item.screenPosition, item.down));
      } else {
        previous.remove(item.id);
      }
      i++;
    }
    return new RendererSetup(changes, 22, frame);
  }

  @Override
  public void setValue(Name name, Object obj) {
  }

  @Override
  public void applyChange(Name name, LiteralValue value) {
  }

  @Override
  public TransitionState findState(Name name) {
    return "b".equals(name.asString()) ? new StateCollector(this, 2) : null;
  }

  @Override
  public void replaceState(Name name, ClassId classId, Name name2) {
  }

  @Override
  public ViewInsets onApplyWindowInsets(View view, ViewInsets insets) {
    ViewInsetsImpl impl;
    NavigationView navigationView = (NavigationView) this.target;
    // insetRect is created on the first call and reused afterwards.
    if (navigationView.insetRect == null) {
      navigationView.insetRect = new Rect();
    }
    navigationView.insetRect.set(insets.left(), insets.top(), insets.right(), insets.bottom());
    NavMenuPresenter presenter = navigationView.menuPresenter;
    presenter.getClass();
    int top = insets.top();
    // Top padding changes only when the top inset changed: the menu gets the inset only if the
    // header has no children and it draws behind the status bar, otherwise 0.
    if (presenter.topInset != top) {
      presenter.topInset = top;
      int padding = presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar ? 0 : presenter.topInset;
      View menuView = presenter.menuView;
      menuView.setPadding(0, padding, 0, menuView.getPaddingBottom());
    }
    View menuView = presenter.menuView;
    // Bottom padding always tracks the bottom inset.
    menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.bottom());
    ThemeCache.dispatchInsets(presenter.headerLayout, insets);
    impl = insets.impl;
    // Drawing is turned off when system insets are all zero or there is no inset foreground to
    // paint.
    navigationView.setWillNotDraw(impl.systemInsets().equals(EdgeInsets.ZERO) || navigationView.insetForeground == null);
    navigationView.postInvalidateOnAnimation();
    return impl.consumeSystemInsets();
  }

  /**
   * Wraps an existing object; it must be the type the methods called on this instance cast to.
   */
  public WrappedDelegate(Object obj) {
    this.target = obj;
  }

  /**
   * Mode 10 gives a CountTracker for updateCount, 11 a LongKeyMap for applyUpdates, 17 a Stack for
   * pushByteString, 23 a SimplePool, any other mode a ParsableBytes(10) for parseRecords.
   */
  public WrappedDelegate(int mode) {
    switch (mode) {
      case 10:
        this.target = new CountTracker(4);
        return;
      case 11:
        this.target = new LongKeyMap(null);
        return;
      case 17:
        this.target = new Stack<>();
        return;
      case 23:
        this.target = new SimplePool(8);
        return;
      default:
        this.target = new ParsableBytes(10);
        return;
    }
  }

  public WrappedDelegate(Uri uri, ClipDescription clipDescription, Uri uri2) {
    // The platform content-info type is used from API level N_MR1 on; older versions get
    // MasterKeyBuilder with the same uris and description.
    this.target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new PlatformContentInfo(uri, clipDescription, uri2) : new MasterKeyBuilder(uri, clipDescription, uri2, 11, false);
  }

  public WrappedDelegate(Field field) {
    this.target = field;
    // The field is made accessible at construction, so non-public fields can be read and written
    // through this wrapper.
    field.setAccessible(true);
  }

  public WrappedDelegate(NamedThreadFactory threadFactory) {
    // No core threads, unbounded maximum and a SynchronousQueue: each task is handed straight to a
    // free thread or a new one, and idle threads end after 60 seconds.
    this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
  }
}
