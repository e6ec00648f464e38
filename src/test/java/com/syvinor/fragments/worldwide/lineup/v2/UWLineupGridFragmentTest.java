/*
 * Tests that the line-up grid shows its now line. The test gives the grid a window that starts one
 * hour before the current time and ends one hour after it, attaches the grid, and calls
 * updateIndicator directly. It then checks that the indicator is visible and moved in from the
 * start.
 */
package com.syvinor.fragments.worldwide.lineup.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.uwcore.managers.UWTheme;
import com.syvinor.uwcore.managers.UWThemeManager;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UWLineupGridFragmentTest {

    // During the day's hours the grid shows the now line, moved on from the page's start.
    @Test
    public void theNowLineShowsDuringTheDay() {
        Context context = RuntimeEnvironment.getApplication();
        UWThemeManager.instance = new UWThemeManager(context, new UWTheme());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UWLineupGridFragment grid = new UWLineupGridFragment();
        Bundle args = new Bundle();
        long now = System.currentTimeMillis();
        // 3,600,000 ms is one hour, so the current time falls in the middle of the window.
        args.putSerializable("startDate", new Date(now - 3_600_000L));
        args.putSerializable("endDate", new Date(now + 3_600_000L));
        grid.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        grid.updateIndicator();

        assertEquals(View.VISIBLE, grid.mIndicator.getVisibility());
        // A positive start margin shows the line was placed one hour past the page's start, not at
        // its edge.
        assertTrue(((ViewGroup.MarginLayoutParams) grid.mIndicator.getLayoutParams()).getMarginStart() > 0);
    }
}
