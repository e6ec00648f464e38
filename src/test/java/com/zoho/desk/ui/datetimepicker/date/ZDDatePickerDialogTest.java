/*
 * Shows ZDDatePickerDialog over a plain Robolectric activity and finds its views by walking the
 * dialog's view tree. One test confirms the OK button with a date that does not exist and checks
 * what the listener receives. The other sets year bounds after construction and counts the items
 * in the year list and the month calendar.
 */
package com.zoho.desk.ui.datetimepicker.date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ZDDatePickerDialogTest {
    /**
     * Depth-first search in tree order; returns the first view that matches, or null if none does.
     */
    private static View findView(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Button findButton(View view, String text) {
        // contentEquals compares the button's CharSequence text without converting it to a String.
        return (Button) findView(view, v -> v instanceof Button && text.contentEquals(((Button) v).getText()));
    }

    private static RecyclerView findList(View view, Class<?> type) {
        // Matches a view of the given class or a RecyclerView whose adapter has that class, so
        // either a view type (CalendarView) or an adapter type (YearPickerAdapter) can be named.
        return (RecyclerView) findView(view, v -> type.isInstance(v) || v instanceof RecyclerView && type.isInstance(((RecyclerView) v).getAdapter()));
    }

    @Test
    public void okReportsZeroBasedMonthAndRollsOverflowingDayIntoNextMonth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] picked = new int[3];
        // 29 February 2023 does not exist: the lenient calendar makes it 1 March 2023.
        ZDDatePickerDialog dialog = new ZDDatePickerDialog(activity,
                (d, year, month, day) -> { picked[0] = year; picked[1] = month; picked[2] = day; },
                2023, 1, 29);
        dialog.show();
        ShadowLooper.idleMainLooper();
        findButton(dialog.getWindow().getDecorView(), activity.getString(android.R.string.ok)).performClick();
        // The month passed in was 1 (February); the listener gets 2, which is March, day 1.
        assertArrayEquals(new int[] {2023, 2, 1}, picked);
    }

    @Test
    public void startAndEndYearSetAfterConstructionBoundTheCalendarAndTheYearList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZDDatePickerDialog dialog = new ZDDatePickerDialog(activity, (d, year, month, day) -> { }, 2023, 5, 15);
        dialog.setStartYear(2000).setEndYear(2030);
        dialog.show();
        ShadowLooper.idleMainLooper();
        View root = dialog.getWindow().getDecorView();
        // 2000 to 2030 inclusive is 31 years, and the calendar holds one item per month: 31 * 12 =
        // 372.
        assertEquals(31, findList(root, YearPickerAdapter.class).getAdapter().getItemCount());
        assertEquals(31 * 12, findList(root, CalendarView.class).getAdapter().getItemCount());
    }
}
