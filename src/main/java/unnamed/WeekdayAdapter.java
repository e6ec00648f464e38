/*
 * List adapter for a calendar header row of weekday names. Position 0 is the configured first day
 * of the week, and later positions wrap around the week. getItem returns the Calendar day-of-week
 * number for a position. getView sets that day on the shared calendar and writes its name into a
 * reused or newly inflated TextView.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

public final class WeekdayAdapter extends BaseAdapter {
   /**
    * Style 4 is Calendar.NARROW_FORMAT on API 26 and later; older versions use 1, Calendar.SHORT.
    */
   public static final int dayNameStyle;
   public final Calendar calendar;
   public final int daysInWeek;
   public final int firstDayOfWeek;

   public WeekdayAdapter() {
      this.calendar = CalendarFactory.createCalendar(null);
      // Field 7 is Calendar.DAY_OF_WEEK, whose maximum is 7 for a Gregorian calendar.
      this.daysInWeek = this.calendar.getMaximum(7);
      this.firstDayOfWeek = this.calendar.getFirstDayOfWeek();
   }

   @Override
   public Object getItem(int position) {
      // Positions past the week's length have no day.
      if (position >= this.daysInWeek) {
         return null;
      } else {
         int adjustedPosition = position + this.firstDayOfWeek;
         // Wraps into 1..daysInWeek: with firstDayOfWeek 2 and 7 days, position 6 gives 8, which
         // becomes 1.
         return adjustedPosition > this.daysInWeek ? adjustedPosition - this.daysInWeek : adjustedPosition;
      }
   }

   @Override
   public long getItemId(int position) {
      return 0L;
   }

   @Override
   public int getCount() {
      return this.daysInWeek;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      TextView textView = (TextView)convertView;
      if (convertView == null) {
         textView = (TextView)LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
      }

      int adjustedPosition = position + this.firstDayOfWeek;
      int day = adjustedPosition > this.daysInWeek ? adjustedPosition - this.daysInWeek : adjustedPosition;
      // Sets the shared calendar to that day so getDisplayName reads its name; the calendar is
      // reused across calls.
      this.calendar.set(7, day);
      textView.setText(this.calendar.getDisplayName(7, dayNameStyle, textView.getResources().getConfiguration().locale));
      // The content description uses the long name (style 2, Calendar.LONG) in the default locale,
      // while the visible text uses the view's configuration locale.
      textView.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), new Object[]{this.calendar.getDisplayName(7, 2, Locale.getDefault())}));
      return textView;
   }

   /**
    * Unlike the no-argument constructor, the first day comes from the caller and not from the
    * calendar.
    */
   public WeekdayAdapter(int firstDayOfWeek) {
      this.calendar = CalendarFactory.createCalendar(null);
      this.daysInWeek = this.calendar.getMaximum(7);
      this.firstDayOfWeek = firstDayOfWeek;
   }

   static {
      dayNameStyle = Build.VERSION.SDK_INT >= 26 ? 4 : 1;
   }
}
