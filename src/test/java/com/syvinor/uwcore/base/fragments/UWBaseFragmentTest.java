/*
 * Checks that UWBaseFragment builds its view from the binding class it is given, and that pausing
 * its activity adds one usage entry to the UsageLogger queue. TestBinding has the shape of a
 * generated view binding, and TestFragment only names it.
 */
package com.syvinor.uwcore.base.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.UsageLogger;

@RunWith(RobolectricTestRunner.class)
public class UWBaseFragmentTest {
    public static final class TestBinding implements ViewBinding {
        public final FrameLayout root;

        TestBinding(FrameLayout root) {
            this.root = root;
        }

        @Override
        public View getRoot() {
            return root;
        }

        /**
         * Ignores parent and attach and always returns a binding around a new FrameLayout from the
         * inflater's context.
         */
        public static TestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
            return new TestBinding(new FrameLayout(inflater.getContext()));
        }
    }

    public static final class TestFragment extends UWBaseFragment<TestBinding> {
        public TestFragment() {
            // bindingClass is set in the constructor, before the fragment manager creates the
            // view.
            bindingClass = TestBinding.class;
        }

        @Override
        public void initViews() {
        }
    }

    @Test
    public void pausingAShownScreenQueuesItsUsageLogKeepingTheQueueBounded() {
        UsageLogger logger = UsageLogger.getInstance();
        logger.appToken = "token";
        List<Object> queued = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            queued.add("old" + i);
        }
        // Twenty old entries plus one new one would make 21; the queue is expected to end at 19,
        // with the new entry last at index 18.
        logger.pendingLogs = queued;
        // Starts at 3 so that its reset to 0 on pause is visible.
        logger.retryCount = 3;
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        TestFragment fragment = new TestFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertSame(fragment.binding.getRoot(), fragment.getView());

        // Pausing the activity pauses the attached fragment, which is what queues the entry.
        controller.pause();

        assertEquals(19, logger.pendingLogs.size());
        Map entry = (Map) logger.pendingLogs.get(18);
        assertEquals("TestFragment", entry.get("usage_view"));
        assertEquals("usage", entry.get("log_path"));
        assertEquals(0, logger.retryCount);
        assertEquals(5000, logger.flushDelayMillis);
    }
}
