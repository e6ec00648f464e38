/*
 * Pairs an int kind with one payload object; each method casts payload to the type it needs, so
 * only the methods that match how the instance was built can be used on it. One constructor takes
 * payload and kind directly. Another wraps a jm9 output as kind 10. The third builds a default
 * payload from the kind: a HashMap for 14, an AtomicInteger for 18, otherwise a 4-byte ByteBuffer.
 * The methods cover a binder call, moving a pager forward, passing on a task's completion,
 * analytics timing, digest keys, opening a file channel and writing proto messages.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.location.LocationAvailability;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class PayloadHolder2 implements ku8, zl, zv5, l7, g60, eq4, rs5, jq6, lu {
    public final int kind;

    public final Object payload;


    /**
     * Kind 10 wraps output and stores this holder in output.a; writeMessage also passes this
     * holder to schema.i.
     */
    public PayloadHolder2(jm9 output) {
        this.kind = 10;
        this.payload = output;
        output.a = this;
    }

    public PayloadHolder2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public PayloadHolder2(int a) {
        this.kind = a;
        switch (a) {
            case 14: {
                this.payload = new HashMap();
                break;
            }
            case 18: {
                this.payload = new AtomicInteger();
                break;
            }
            default: {
                // Four bytes hold exactly one int, which h writes for each key.
                this.payload = ByteBuffer.allocate(4);
                break;
            }
        }
    }

    /**
     * Wraps payload and the completion source in a z1a callback, writes it into the parcel from
     * service.L, and sends that parcel through N with code 27.
     */
    @Override
    public void accept(Object client, Object completionSource) {
        iv7 source = (iv7) completionSource;
        bh9 service = (j2a) ((l2a) client).m();
        z1a callback = new z1a((i2a) this.payload, source);
        Parcel parcel = service.L();
        ct9.c(parcel, callback);
        service.N(parcel, 27);
    }

    /**
     * Reads the current item from the view passed in and calls e(next, true) on the ViewPager2 in
     * payload's e field, but only when that pager's r flag is set. Always returns true.
     */
    @Override
    public boolean b(View view) {
        ViewPager2 pager = (ViewPager2) view;
        k58 holder = (k58) this.payload;
        int next = pager.getCurrentItem() + 1;
        ViewPager2 target = (ViewPager2) holder.e;
        if (target.r) {
            target.e(next, true);
        }
        return true;
    }

    /**
     * Kind 12 counts the latch down whatever the outcome. Every other kind copies the task's state
     * into the o2a future: cancelled, result, or exception. A failed task that carries no
     * exception leads to a call to cw8.a.
     */
    @Override
    public void e0(gv7 task) {
        int currentKind = this.kind;
        Object value = this.payload;
        switch (currentKind) {
            case 12: {
                ((CountDownLatch) value).countDown();
                break;
            }
            default:
                e2 future = (o2a) value;
                if (task.isCanceled()) {
                    future.cancel(false);
                } else if (task.isSuccessful()) {
                    future.l(task.getResult());
                } else {
                    Exception exc = task.getException();
                    if (exc != null) {
                        future.m(exc);
                    } else {
                        cw8.a();
                    }
                }
        }
    }

    /**
     * Unless analytics.a() is true, builds a URI with name as the path and each bundle entry as a
     * query parameter, then stores it in store.w and the current time in store.x. An empty bundle
     * gives no URI, so nothing is stored. Example: name "open" with {src="push"} stores
     * "open?src=push".
     */
    public void logEvent(String name, Bundle params) {
        g0a analytics = (g0a) this.payload;
        zz9 service = analytics.g;

        fz9 store = analytics.e;

        g0a.g(service);
        service.X0();
        if (!analytics.a()) {
            String uri = null;
            if (!params.isEmpty()) {
                Uri.Builder builder = new Uri.Builder();
                builder.path(name);
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key));
                }
                uri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(uri)) {
                g0a.e(store);
                store.w.o(uri);

                analytics.k.getClass();

                store.x.h(System.currentTimeMillis());
            }
        }
    }

    /**
     * True when store.x reads above zero; logEvent writes the current time there.
     */
    public boolean hasPendingEvents() {

        fz9 store = ((g0a) this.payload).e;


        g0a.e(store);
        if (store.x.g() > 0) {
            return true;
        }
        return false;
    }

    /**
     * True only when a time is stored and more than the limit from d.g1(null, hx9.i0) has passed
     * since then. Example: stored 1000, now 7000, limit 5000 gives 6000 > 5000, so true.
     */
    public boolean isSessionExpired() {
        if (hasPendingEvents()) {
            g0a analytics = (g0a) this.payload;
            analytics.k.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            fz9 store = analytics.e;
            g0a.e(store);
            if (currentTimeMillis - store.x.g() > analytics.d.g1(null, hx9.i0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void a(a91 event) {
        c73 target = (c73) this.payload;
        target.a(event);
    }


    @Override
    public np2 get(int index) {

        np2 value = (np2) this.payload;

        return value;
    }

    /**
     * Adds the key bytes, then the int as 4 big-endian bytes, to the digest; a null value adds
     * nothing, not even the key. Example: 1 adds 00 00 00 01. The shared buffer is locked so that
     * concurrent calls cannot mix their position resets and writes.
     */
    @Override
    public void h(byte[] keyBytes, Object object, MessageDigest messageDigest) {

        Integer num = (Integer) object;
        if (num == null) {
            return;
        }
        messageDigest.update(keyBytes);
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            byteBuffer.putInt(num.intValue());
            messageDigest.update(byteBuffer.array());
        }
    }

    /**
     * A stat size other than -1 means a regular file, so a channel over an auto-closing stream is
     * returned. Otherwise the descriptor is closed, og2.k is called with a message, and null is
     * returned.
     */
    @Override
    public FileChannel c() throws IOException {

        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.payload;
        if (descriptor.getStatSize() != -1) {
            return new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel();
        }
        descriptor.close();
        og2.k(descriptor, "Not a file: ");
        return null;
    }

    /**
     * Stores value in state.a and calls b on every ni9 in the list before emptying it, then sets
     * state.b to null.
     */
    public void clearCallbacks(lb6 value) {

        dq9 state = (dq9) this.payload;
        state.a = value;
        Iterator it = state.c.iterator();
        while (it.hasNext()) {
            ((ni9) it.next()).b();
        }

        state.c.clear();

        state.b = null;
    }

    public u5a newTarget(String name, boolean z) {

        l73 source = (l73) this.payload;
        u5a target = new u5a(name, source, z);
        return target;
    }

    /**
     * Writes a length-delimited field: the tag with wire type 2, then the length from
     * message.c(schema), then the body through schema.i with this holder as the writer.
     */
    public void writeMessage(int fieldNumber, Object value, fo9 schema) throws IOException {
        jm9 output = (jm9) this.payload;
        rl9 message = (rl9) value;
        output.d(fieldNumber, 2);
        output.r(message.c(schema));
        schema.i(message, this);
    }

    @Override
    public void l(Object listener) {
        ((os4) listener).onLocationAvailability((LocationAvailability) this.payload);
    }

    /**
     * Reads the uri from source.c and returns source.l(uri) through o23.d. On an IOException the
     * returned future fails with it when there is no fallback or when the exception or its cause
     * is an f9a. Otherwise, a cause of hn9 chains handler.a through caa step 2, and an IOException
     * on that chain is handled by t6a. Any other cause starts from a failed future. Both paths
     * then run caa step 1 on executor.
     */
    @Override
    public ListenableFuture call() throws ExecutionException {


        s20 source = (s20) this.payload;
        v67 executor = (v67) source.e;

        Uri uri = (Uri) o23.b((ListenableFuture) source.c);
        try {
            return o23.d(source.l(uri));
        } catch (IOException exception) {
            dw5 fallback = (dw5) source.g;
            if (!fallback.isPresent()) {
                return o23.c(exception);
            }
            if (!(exception instanceof f9a) && !(exception.getCause() instanceof f9a)) {
                iaa handler = (iaa) fallback.get();
                handler.getClass();

                e2 recovery;
                if (!(exception.getCause() instanceof hn9)) {
                    recovery = o23.c(exception);
                } else {
                    zk3 handlerFuture = o23.d(handler.a);
                    caa recoveryStep = new caa(source, 2);
                    int flags = rba.a;
                    recovery = o23.a(o23.g(handlerFuture, new w7a(waa.a(), 3, recoveryStep), executor), IOException.class, new t6a(exception, 5), j12.INSTANCE);
                }
                caa followUpStep = new caa(source, 1);
                int flags = rba.a;
                return o23.g(recovery, new w7a(waa.a(), 3, followUpStep), executor);
            }
            return o23.c(exception);
        }
    }

}
