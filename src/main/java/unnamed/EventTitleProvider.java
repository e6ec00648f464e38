/*
 * Holds one list of events and exposes it in three ways. invoke hands the whole list to an
 * EventListReceiver. onConfigureTab labels each tab with the weekday of the item at that position.
 * getValues returns the event titles as an array in list order.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * kind 1 and every other value produce the same titles. onConfigureTab expects DatedItem elements
 * while getValues expects UWAppEvent, so the list must match the method used.
 */
public final class EventTitleProvider implements TabLayoutMediator.TabConfigurationStrategy, PickerDataSource, ListenerEvent {
    public final int kind;
    public final List events;

    public EventTitleProvider(int kind, List events) {
        this.kind = kind;
        this.events = events;
    }

    @Override
    public void invoke(Object obj) {
        ((EventListReceiver) obj).setEvents(this.events);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab labelTarget, int position) {
        // position must be a valid index into events, or get throws before any text is set.
        Date date = ((DatedItem) this.events.get(position)).item.getDate();
        String dayName = null;
        try {
            // The weekday is computed in UTC with the default locale's full day name. For example,
            // an instant at 23:30 UTC on a Monday gives "Monday" whatever the device's time zone
            // is.
            dayName = DateTimeFormatter.ofPattern("EEEE").format(LocalDateTime.ofInstant(Instant.ofEpochMilli(date.getTime()), ZoneOffset.UTC));
        } catch (Exception e) {
        }
        // If formatting threw, dayName is still null here and is passed to setText unchanged.
        labelTarget.setText(dayName);
    }

    @Override
    public String[] getValues() {
        int i = this.kind;
        List list = this.events;
        switch (i) {
            case 0:
            default:
                LinkedList linkedList = new LinkedList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Each element must be a UWAppEvent, or the cast throws.
                    linkedList.add(((UWAppEvent) it.next()).getTitle());
                }
                // Passing an empty array makes toArray allocate one sized to the list; three
                // events give a three-element array, and an empty list gives an empty one.
                return (String[]) linkedList.toArray(new String[0]);
            case 1:
                LinkedList linkedList2 = new LinkedList();
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    linkedList2.add(((UWAppEvent) it2.next()).getTitle());
                }
                return (String[]) linkedList2.toArray(new String[0]);
        }
    }
}
