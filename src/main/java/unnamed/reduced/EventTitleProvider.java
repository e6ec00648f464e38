// Reduced copy of unnamed/EventTitleProvider.java (first commit), with only the role the built
// screens reach: the events' titles as a picker's values (first written as getTitles). The full
// class needs the line-up's date types; this copy goes when that file comes into the build.
package unnamed;

import com.syvinor.uwcore.ktx.objects.UWAppEvent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/** kind 1 and every other value produce the same titles. */
public final class EventTitleProvider implements PickerDataSource {
    public final int kind;
    public final List events;

    public EventTitleProvider(int i, List list) {
        this.kind = i;
        this.events = list;
    }

    @Override
    public String[] getValues() {
        LinkedList linkedList = new LinkedList();
        Iterator it = this.events.iterator();
        while (it.hasNext()) {
            linkedList.add(((UWAppEvent) it.next()).getTitle());
        }
        // Passing an empty array lets toArray allocate one of the exact size, in iteration order.
        return (String[]) linkedList.toArray(new String[0]);
    }
}
