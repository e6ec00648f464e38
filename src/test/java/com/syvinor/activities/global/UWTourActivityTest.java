/*
 * Builds the tour activity on a fresh preferences holder and checks that it records the tour as
 * displayed as soon as it opens. It then pages through all five pages and checks that the last
 * page's finish button ends the activity.
 */
package com.syvinor.activities.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.syvinor.R;
import com.syvinor.fragments.tour.UWTourPage5Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferencesEditorHolder;

@RunWith(RobolectricTestRunner.class)
public class UWTourActivityTest {

    @Test
    public void pagesThroughToTheLastPageWhoseButtonEndsTheTour() {
        // Points the preferences singleton at this test's application, so the flag is read from a
        // fresh store.
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(RuntimeEnvironment.getApplication().getSharedPreferences("UWAppPrefs", 0));
        UWTourActivity activity = Robolectric.buildActivity(UWTourActivity.class).setup().get();
        assertTrue(PreferencesEditorHolder.getInstance().preferences.getBoolean("UWAppTourDisplayed", false));

        ViewPager pager = activity.pager;
        assertEquals(5, pager.getAdapter().getCount());
        // Pages 1 to 4 follow the initial page 0, so the loop ends on the last page, index 4.
        for (int page = 1; page < 5; page++) {
            pager.setCurrentItem(page, false);
            assertEquals(page, pager.getCurrentItem());
        }
        UWTourPage5Fragment lastPage = (UWTourPage5Fragment) activity.getPage(pager.getCurrentItem());
        lastPage.requireView().findViewById(R.id.tour_finish_button).performClick();
        // Runs the click debouncer's re-enable, which it posts to the main thread.
        ShadowLooper.idleMainLooper();

        // isFinishing is true once the activity has called finish.
        assertTrue(activity.isFinishing());
    }
}
