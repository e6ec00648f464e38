/*
 * Single click listener for a CalendarDialog whose mode picks the action. Mode 0 dismisses. Mode 1
 * reports the selected date to dateSetListener, if one is set, then dismisses. Mode 2 calls
 * setPickerMode(false). Mode 3 scrolls calendarView one month back, and any other mode scrolls one
 * month forward, moving the year across the boundary.
 */
package unnamed;

import android.view.View;

public final class CalendarClickListener implements View.OnClickListener {
	public final int mode;

	public final CalendarDialog dialog;

	public CalendarClickListener(CalendarDialog dialog, int mode) {
		this.mode = mode;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		var host = dialog;
		switch (mode) {
		case 0:
			host.dismiss();
			break;
		case 1:
			var listener = host.dateSetListener;
			if (listener != null) {
				var year = host.selectedDate.get(1);
				// The month comes from MonthOfYear.getIndex rather than from selectedDate
				// directly, so it uses the same index as YearMonthItem.
				var month = MonthOfYear.from(host.selectedDate).getIndex();
				var day = host.selectedDate.get(5);
				listener.onDateSet(host, year, month, day);
			}

			host.dismiss();
			break;
		case 2:
			host.setPickerMode(false);
			break;
		case 3: {
			var current = host.currentMonth;
			// A null currentMonth or calendarView reaches throw null, so the click fails with an
			// exception instead of scrolling.
			if (current == null) {
				ut3.h0("currentMonth");
				throw null;
			}

			// Example: index 4 gives 3 in the same year; index 0 gives -1, which becomes 11 with
			// the year reduced by one.
			int previous = current.month.getIndex() - 1;
			Integer previousOrNull = previous;
			if (previous < 0) {
				previousOrNull = null;
			}

			int previousMonth;
			if (previousOrNull != null) {
				previousMonth = previousOrNull;
			} else {
				previousMonth = 11;
			}

			int year = previousMonth == 11 ? current.year - 1 : current.year;
			var target = new YearMonthItem(year, previousMonth);
			var calendarView = host.calendarView;
			if (calendarView == null) {
				ut3.h0("calendarView");
				throw null;
			}

			calendarView.scrollToMonth(target);
			break;
		}
		default: {
			var current = host.currentMonth;
			if (current == null) {
				ut3.h0("currentMonth");
				throw null;
			}

			// Example: index 4 gives 5 in the same year; index 11 gives 12, which becomes 0 with
			// the year increased by one.
			int next = current.month.getIndex() + 1;
			Integer nextOrNull = next;
			if (next >= 12) {
				nextOrNull = null;
			}

			int nextMonth = 0;
			if (nextOrNull != null) {
				nextMonth = nextOrNull;
			}

			var latest = host.currentMonth;
			int year;
			if (nextMonth == 0) {
				if (latest == null) {
					ut3.h0("currentMonth");
					throw null;
				}

				year = latest.year + 1;
			} else {
				if (latest == null) {
					ut3.h0("currentMonth");
					throw null;
				}

				year = latest.year;
			}

			var target = new YearMonthItem(year, nextMonth);
			var calendarView = host.calendarView;
			if (calendarView == null) {
				ut3.h0("calendarView");
				throw null;
			}

			calendarView.scrollToMonth(target);
			break;
		}
		}
	}
}
