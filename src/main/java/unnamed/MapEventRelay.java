/*
 * A relay with no state that implements many unrelated interfaces. It holds static helpers that
 * build an exception message by concatenation and throw, an ID3 frame-id test, a media codec
 * score, a z95-to-bytes serializer, and a per-call OkHttp EventListener factory. Its Mapbox map
 * event callbacks each hand their event to a static NativeObserver method. The class has no
 * fields, so no method depends on another or on the order of calls.
 */
package unnamed;

import android.os.Build;

import com.mapbox.common.module.okhttp.NetworkUsageListener;
import com.mapbox.maps.CameraChanged;
import com.mapbox.maps.CameraChangedCallback;
import com.mapbox.maps.MapIdle;
import com.mapbox.maps.MapIdleCallback;
import com.mapbox.maps.MapLoaded;
import com.mapbox.maps.MapLoadedCallback;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.RenderFrameFinished;
import com.mapbox.maps.RenderFrameFinishedCallback;
import com.mapbox.maps.RenderFrameStarted;
import com.mapbox.maps.RenderFrameStartedCallback;
import com.mapbox.maps.SourceAdded;
import com.mapbox.maps.SourceAddedCallback;
import com.mapbox.maps.SourceDataLoaded;
import com.mapbox.maps.SourceDataLoadedCallback;
import com.mapbox.maps.SourceRemoved;
import com.mapbox.maps.SourceRemovedCallback;
import com.mapbox.maps.StyleDataLoaded;
import com.mapbox.maps.StyleDataLoadedCallback;
import com.mapbox.maps.StyleImageMissing;
import com.mapbox.maps.StyleImageMissingCallback;
import com.mapbox.maps.StyleImageRemoveUnused;
import com.mapbox.maps.StyleImageRemoveUnusedCallback;
import com.mapbox.maps.StyleLoaded;
import com.mapbox.maps.StyleLoadedCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import okhttp3.Call;
import okhttp3.EventListener;

public final class MapEventRelay implements
        CodecScorer,
        Id3FramePredicate,
        nj3,
        MapIdleCallback,
        StyleImageMissingCallback,
        MapLoadedCallback,
        StyleImageRemoveUnusedCallback,
        RenderFrameFinishedCallback,
        SourceRemovedCallback,
        StyleDataLoadedCallback,
        CameraChangedCallback,
        RenderFrameStartedCallback,
        StyleLoadedCallback,
        SourceAddedCallback,
        SourceDataLoadedCallback,
        ve2,
        eu1 {
    /**
     * Every throw helper is declared void but never returns normally. The message joins the
     * arguments in the order the expression lists them, which is not always the parameter order.
     */
    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * For example, i = 3 and obj "x" give "Source subfield 3 is present but null: x".
     */
    public static void throwNullSourceSubfield(int i, Object obj) {
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

    /**
     * The string comes first in the message, so (4, "index ") gives "index 4".
     */
    public static void throwIllegalArgumentWithIndex(int i, String str) {
        throw new IllegalArgumentException(str + i);
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException((str + obj).toString());
    }

    public static void throwIllegalArgumentWithIndexAndValue(String str, int i, Object obj) {
        throw new IllegalArgumentException(str + i + obj);
    }

    public static void throwIllegalStateWithValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException((str + obj + obj2 + obj3 + obj4).toString());
    }

    public static void throwRuntimeWithCause(String str, Object obj, Object obj2, Throwable cause) {
        throw new RuntimeException(str + obj + obj2, cause);
    }

    /**
     * The caller's builder is changed: o1 and o2 stay appended to it after the exception is
     * thrown.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object o1, Object o2) {
        sb.append(o1);
        sb.append(o2);
        throw new IllegalArgumentException(sb.toString().toString());
    }

    // Accepts the COMM and MLLT frame ids; the last byte may differ when contentType is 2
    @Override
    public boolean a(
            int contentType,
            int ch0, int ch1, int ch2, int ch3) {
        // The ch3 test is skipped only when contentType equals 2. For example, (2, 67, 79, 77, 0)
        // passes while (1, 67, 79, 77, 0) fails.
        return (ch0 == 67 && ch1 == 79 && ch2 == 77 && (!(ch3 != 77 && contentType != 2)))
                || (ch0 == 77 && ch1 == 76 && ch2 == 76 && (!(ch3 != 84 && contentType != 2)));
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    public static void throwIllegalStateWithIndex(int index, String msg) {
        throw new IllegalStateException(msg + index);
    }

    public static void throwBaseExceptionWithValue(Object value, String prefix) {
        throw new BaseException(prefix + value);
    }

    public static void throwIllegalStateWithCount(int i, String s) {
        throw new IllegalStateException((s + i).toString());
    }

    public static void throwGeneralSecurity(Object obj, String str) {
        // The checked exception is thrown without being declared
        throw sneakyThrow(new GeneralSecurityException(str + obj));
    }

    /**
     * Each OkHttp Call gets its listener from NetworkUsageListener.a, and nothing else is done
     * here.
     */
    @Override
    public EventListener c(Call request) {
        return NetworkUsageListener.a(request);
    }

    @Override
    public Object apply(Object header) {
        z95 value = (z95) header;
        lb6 mapper = qg6.a;
        // Output goes to memory. An IOException from t is swallowed, and the bytes written before
        // it are still returned, possibly as an empty array.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            mapper.t(value, out);
        } catch (IOException e) {
        }
        return out.toByteArray();
    }

    @Override
    public int b(Object mediaCodecInfo) {
        y45 codecInfo = (y45) mediaCodecInfo;
        String codecName = codecInfo.a;
        // Names beginning with OMX.google or c2.android score 1, for example
        // c2.android.aac.decoder. The MTK raw decoder scores -1 only below API 26, and every other
        // codec scores 0.
        if (codecName.startsWith("OMX.google") || codecName.startsWith("c2.android")) {
            return 1;
        }
        if (Build.VERSION.SDK_INT < 26 && codecName.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }
        return 0;
    }

    @Override
    public void d(wh6 orientation) {
    }

    @Override
    public void run(CameraChanged cameraChanged) {
        NativeObserver.e(cameraChanged);
    }

    @Override
    public void run(MapIdle mapIdle) {
        NativeObserver.l(mapIdle);
    }

    @Override
    public void run(MapLoaded mapLoaded) {
        NativeObserver.k(mapLoaded);
    }

    @Override
    public void run(RenderFrameFinished renderFrameFinished) {
        NativeObserver.j(renderFrameFinished);
    }

    @Override
    public void run(RenderFrameStarted renderFrameStarted) {
        NativeObserver.h(renderFrameStarted);
    }

    @Override
    public void run(SourceAdded sourceAdded) {
        NativeObserver.d(sourceAdded);
    }

    @Override
    public void run(SourceDataLoaded sourceDataLoaded) {
        NativeObserver.f(sourceDataLoaded);
    }

    @Override
    public void run(SourceRemoved sourceRemoved) {
        NativeObserver.m(sourceRemoved);
    }

    @Override
    public void run(StyleDataLoaded styleDataLoaded) {
        NativeObserver.i(styleDataLoaded);
    }

    @Override
    public void run(StyleImageMissing styleImageMissing) {
        NativeObserver.a(styleImageMissing);
    }

    @Override
    public void run(StyleImageRemoveUnused styleImageRemoveUnused) {
        NativeObserver.c(styleImageRemoveUnused);
    }

    @Override
    public void run(StyleLoaded styleLoaded) {
        NativeObserver.b(styleLoaded);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
