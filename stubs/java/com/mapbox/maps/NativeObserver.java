package com.mapbox.maps;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the Mapbox Maps SDK native observer (the SDK is not served): each static method
// receives one kind of map event and keeps it as the latest event of its kind.
public final class NativeObserver {
    public static final Map<Class<?>, Object> LATEST = new ConcurrentHashMap<>();

    private static void deliver(Object event) {
        LATEST.put(event.getClass(), event);
    }

    public static void a(StyleImageMissing event) {
        deliver(event);
    }

    public static void b(StyleLoaded event) {
        deliver(event);
    }

    public static void c(StyleImageRemoveUnused event) {
        deliver(event);
    }

    public static void d(SourceAdded event) {
        deliver(event);
    }

    public static void e(CameraChanged event) {
        deliver(event);
    }

    public static void f(SourceDataLoaded event) {
        deliver(event);
    }

    public static void h(RenderFrameStarted event) {
        deliver(event);
    }

    public static void i(StyleDataLoaded event) {
        deliver(event);
    }

    public static void j(RenderFrameFinished event) {
        deliver(event);
    }

    public static void k(MapLoaded event) {
        deliver(event);
    }

    public static void l(MapIdle event) {
        deliver(event);
    }

    public static void m(SourceRemoved event) {
        deliver(event);
    }
}
