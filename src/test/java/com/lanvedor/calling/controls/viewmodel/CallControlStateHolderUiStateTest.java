/*
 * Runs CallControlStateHolder's $2 and $3 classes in turn against one holder. It checks that the
 * holder's resource manager is asked to acquire and then release for that same holder, comparing
 * the recorded calls after each step.
 */
package com.lanvedor.calling.controls.viewmodel;

import static org.junit.Assert.assertEquals;

import X.CallControlStateHolder;
import X.CallResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallControlStateHolderUiStateTest {

    @Test
    public void startAcquiresAndCompletionReleasesForTheSameHolder() {
        List<String> calls = new ArrayList<>();
        // The holder is kept in a one-element array so the anonymous manager, built before the
        // holder exists, can capture it and compare by identity.
        CallControlStateHolder[] holders = new CallControlStateHolder[1];
        holders[0] = new CallControlStateHolder(new CallResourceManager() {
            @Override
            public void acquire(CallControlStateHolder holder) {
                calls.add(holder == holders[0] ? "acquire" : "acquire other");
            }

            @Override
            public void release(CallControlStateHolder holder) {
                calls.add(holder == holders[0] ? "release" : "release other");
            }
        });

        new CallControlStateHolder$uiState$2(holders[0], null).invoke(null, null);
        assertEquals(List.of("acquire"), calls);
        new CallControlStateHolder$uiState$3(holders[0], null).invoke(null, null, null);
        assertEquals(List.of("acquire", "release"), calls);
    }
}
