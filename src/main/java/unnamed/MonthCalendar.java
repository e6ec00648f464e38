package unnamed;

import android.widget.TextView;

import com.zoho.desk.ui.datetimepicker.date.CalendarDay;
import com.zoho.desk.ui.datetimepicker.date.CalendarView;

import java.text.DateFormat;
import java.util.Calendar;

/** A month calendar's selection: the picked date, the day cell picked before, and the header showing the date. */
public final class MonthCalendar {
    public Calendar currentDate = Calendar.getInstance();
    public CalendarDay previous;
    public CalendarView calendarView;
    public TextView dateView;

    /** Shows the picked day in the header. */
    public static void applySelection(MonthCalendar monthCalendar, CalendarDay day) {
        if (monthCalendar.dateView != null) {
            monthCalendar.dateView.setText(DateFormat.getDateInstance().format(day.getCalendar().getTime()));
        }
    }
}
