package com.zoho.desk.asap.common.utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Waits for several requests: each one enters before it starts and leaves when it ends (success
 * or failure); the notify callbacks run once the last one has left.
 */
public class ASAPDispatcherGroup {

    private int count;
    private final List<Function0> callbacks = new ArrayList<>();

    public synchronized void enter() {
        count++;
    }

    public void leave() {
        List<Function0> ready = null;
        synchronized (this) {
            if (count > 0) {
                count--;
            }
            if (count == 0 && !callbacks.isEmpty()) {
                ready = new ArrayList<>(callbacks);
                callbacks.clear();
            }
        }
        if (ready != null) {
            for (Function0 callback : ready) {
                callback.invoke();
            }
        }
    }

    /**
     * Runs the callback when the group is empty: at once if nothing is pending.
     */
    public void notify(Function0 callback) {
        synchronized (this) {
            if (count > 0) {
                callbacks.add(callback);
                return;
            }
        }
        callback.invoke();
    }
}
