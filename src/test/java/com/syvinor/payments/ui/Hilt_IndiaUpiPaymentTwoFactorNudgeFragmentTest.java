/*
 * Checks that the Hilt base fragment injects members on attach using a context that wraps the
 * activity, and that it refuses a second activity afterwards. Nudge replaces injection with
 * recording the context it sees.
 */
package com.syvinor.payments.ui;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Hilt_IndiaUpiPaymentTwoFactorNudgeFragmentTest {
    public static class Nudge extends Hilt_IndiaUpiPaymentTwoFactorNudgeFragment {
        /**
         * Whatever getContext() returned when injectMembers ran; it stays null until the fragment
         * is attached.
         */
        Context injectedWith;

        @Override
        public void injectMembers() {
            injectedWith = getContext();
        }
    }

    @Test
    public void injectsWithWrappedActivityContextAndRefusesAnotherActivity() {
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Nudge nudge = new Nudge();
        // commitNow attaches the fragment synchronously, so injection has already happened when
        // the assertions run.
        first.getSupportFragmentManager().beginTransaction().add(nudge, "nudge").commitNow();

        // Members are injected on attach with the fragment's own wrapper around the activity.
        assertNotSame(first, nudge.injectedWith);
        assertSame(first, ((ContextWrapper) nudge.injectedWith).getBaseContext());
        assertSame(nudge.injectedWith, nudge.getContext());

        // Removal is also synchronous, so getContext can be checked right after.
        first.getSupportFragmentManager().beginTransaction().remove(nudge).commitNow();
        assertNull(nudge.getContext());

        // The wrapper stays bound to the first activity, so the fragment can't be reused elsewhere.
        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertThrows(IllegalStateException.class,
                () -> second.getSupportFragmentManager().beginTransaction().add(nudge, "nudge").commitNow());
    }
}
