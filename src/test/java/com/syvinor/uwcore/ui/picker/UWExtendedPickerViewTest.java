/*
 * Drives the first-launch flow at phone size and checks which event the extended picker ends up
 * selecting. The first test starts from a fresh install and picks three rows in the events list.
 * It then moves on to the current-event screen and sends a synthetic finger drag to the first
 * column's middle list through the window's decor view. After the drag it presses next and reads
 * the code of the event held by the selection singleton. The second test builds a picker straight
 * from attributes with two components and checks that each column's named subviews are found again
 * by their ids.
 */
package com.syvinor.uwcore.ui.picker;

import static com.syvinor.UserJourney.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.AppTestRunner;
import com.syvinor.ServersUp;
import com.syvinor.UWApplication;
import com.syvinor.UserJourney;
import com.syvinor.activities.worldwide.UWFirstLaunchActivity;
import com.syvinor.fragments.launch.UWFLCurrentEventSelectionFragment;
import com.syvinor.fragments.launch.UWFLEventsSelectionFragment;
import com.syvinor.uwcore.R;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.EventSelection;

/** The first-launch main-event wheel at phone size, dragged by a finger. */
@RunWith(AppTestRunner.class)
@Config(application = UWApplication.class, qualifiers = "w411dp-h891dp-xhdpi")
public class UWExtendedPickerViewTest extends ServersUp {
    @Test
    public void theEventDraggedIntoTheBandIsTheMainEvent() throws Exception {
        UserJourney.freshInstall();
        UWFirstLaunchActivity activity = Robolectric.buildActivity(UWFirstLaunchActivity.class).setup().get();
        settle(300);
        UWFLEventsSelectionFragment events = (UWFLEventsSelectionFragment) activity.contentHost.currentFragment;
        // Clicks rows 3, 1 and 0 in that order by child index, so those rows must already be laid
        // out on screen after the settle above.
        for (int row : new int[]{3, 1, 0}) {
            events.mListView.getChildAt(row).performClick();
        }
        events.mNextButton.performClick();
        settle(300);
        UWFLCurrentEventSelectionFragment current = (UWFLCurrentEventSelectionFragment) activity.contentHost.currentFragment;
        UWExtendedPickerView picker = current.mPickerView;

        // A finger drags the wheel up by two rows and lets go.
        RecyclerView wheel = (RecyclerView) picker.componentViews.get("component_0").get("middleTableView");
        // getLocationInWindow fills at[0] with x and at[1] with y, so (x, y) is the wheel's centre
        // in window coordinates, which is what the decor view's dispatchTouchEvent expects.
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // dy is negative, so the finger moves up. For example, with rows 100 px high, dy is -210
        // and the finger ends 210 px above where it went down; this takes the first child's height
        // as the height of every row.
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f, dy = -2.1f * wheel.getChildAt(0).getHeight();
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // Every event in the gesture shares down as its downTime; the last argument is the meta
        // state, and 0 means no modifier keys.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Sends twenty moves, each after 16 ms of main-looper time, stepping y by dy/20. At i = 20
        // the finger sits at y + dy, the same point where it lifts.
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        // The finger rests for 300 ms at its end point, so the last moves before the lift carry no
        // motion.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        // Three seconds of looper time let any scrolling the lift started finish before next is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);

        current.mNextButton.performClick();
        settle(0);
        assertEquals("uw-lisbon", EventSelection.getInstance().currentEvent.getString("code", null));
    }

    @Test
    public void eachColumnOfATwoColumnPickerIsFoundByItsOwnIds() {
        // The components attribute "2" makes the picker build two columns, each with its own map
        // in componentViews.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.components, "2").build();
        UWExtendedPickerView picker = new UWExtendedPickerView(RuntimeEnvironment.getApplication(), attrs);
        // The constraints name each view by its id, so each id must lead back to that column's view.
        for (Map<String, View> column : picker.componentViews.values()) {
            for (String name : new String[]{"topView", "bottomView", "indicatorView", "middleView"}) {
                // The subview's name is the failure message, so a mismatch tells which view's id
                // led elsewhere.
                assertSame(name, column.get(name), picker.getViewById(column.get(name).getId()));
            }
        }
    }
}
