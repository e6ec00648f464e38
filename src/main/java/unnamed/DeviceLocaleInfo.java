/*
 * Holds the device's current UTC offset and locale tag as public fields that refreshLocaleInfo
 * fills. Both getters call checkInitialized before returning a field, so reads are meant to follow
 * a refresh made through the ComponentBase host.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class DeviceLocaleInfo
     extends
        ComponentBase {
    public DeviceLocaleInfo(final ComponentHost host) {
        super(host);
    }

    public long offsetMinutes;
    public String localeTag;

    // Stores the zone plus daylight offset in minutes and a "language-country" tag.
    @Override
    public final boolean refreshLocaleInfo() {
        final Calendar localeCalendar = Calendar.getInstance();
        final int zoneOffset = localeCalendar.get(Calendar.ZONE_OFFSET);
        // Both offsets are in milliseconds, so a zone of 3,600,000 plus daylight saving of
        // 3,600,000 gives 7,200,000 ms, which divides by 60000 to 120 minutes.
        offsetMinutes = (localeCalendar.get(Calendar.DST_OFFSET) + zoneOffset) / 60000L;
        final Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the result independent of the default locale's
        // case rules, such as the Turkish dotted i.
        final String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        final String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // The builder capacity is the exact tag length, so "en" and "us" give 2 + 1 + 2 = 5
        // characters for "en-us".
        localeTag = StringHelper.joinInto(new StringBuilder(String.valueOf(language).length() + 1
            + String.valueOf(country).length()), language, "-", country);
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return localeTag;
    }
}
