package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syvinor.fragments.worldwide.lineup.v2.UWLineupGridFragment;
import com.syvinor.objects.UWEvent;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import d.f.a.e.e.q.e_2;
import k.b.a.v.DateTimeParseException;

/**
 * Pages of the line-up grid screen: one time grid per festival day (the day, day_label, day_start
 * and day_end rows LineupLoader.load gives), its start and end read in the event's time zone.
 */
public class LineupGridAdapter extends FragmentStateAdapter {
    public final List<Map<String, String>> days;
    public String timeZoneId;

    public LineupGridAdapter(FragmentActivity activity, List<Map<String, String>> days) {
        super(activity);
        this.days = days;
        UWEvent event = AppSession.getInstance().getEvent();
        if (event != null && event.getDate() != null) {
            timeZoneId = event.getDate().getTimeZoneIdentifier();
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public Fragment createFragment(int position) {
        Map<String, String> day = days.get(position);
        return UWLineupGridFragment.newInstance(position, day.get("day"), date(day.get("day_start")), date(day.get("day_end")));
    }

    public Date date(String raw) {
        if (raw == null || timeZoneId == null) {
            return null;
        }
        try {
            return e_2.C(raw + " " + timeZoneId, "yyyy-MM-dd HH:mm:ss VV", null);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The day's label, else its date as "EEE MMM dd". */
    public String getPageTitle(int position) {
        Map<String, String> day = days.get(position);
        if (day.get("day_label") != null) {
            return day.get("day_label");
        }
        try {
            return e_2.d1(e_2.B(day.get("day"), "yyyy-MM-dd", null), "EEE MMM dd", Locale.getDefault(), null);
        } catch (ParseException | RuntimeException e) {
            return day.get("day");
        }
    }
}
