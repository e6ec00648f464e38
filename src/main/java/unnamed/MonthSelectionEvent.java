package unnamed;

import com.zoho.desk.ui.datetimepicker.date.CalendarDay;

/** A click on a day cell of a month calendar. */
public final class MonthSelectionEvent {
    public final MonthCalendar calendar;
    public final CalendarDay selection;

    public MonthSelectionEvent(MonthCalendar calendar, CalendarDay selection) {
        this.calendar = calendar;
        this.selection = selection;
    }

    public CalendarDay getSelection() {
        return selection;
    }
}
