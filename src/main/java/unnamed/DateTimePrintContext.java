/*
 * Prepares a temporal for printing and carries the formatter's locale and decimal style. When the
 * formatter's override chronology differs from the temporal's own, the constructor wraps the
 * temporal in a DelegatingTemporal. If the temporal has date fields it cannot convert, the
 * constructor rejects the override. Field reads go through getLongOrNull and queryValue. The
 * public optional counter decides whether a missing value is an error or yields null.
 */
package unnamed;

import java.util.Locale;

public final class DateTimePrintContext {
    public final TemporalAccessor temporal;
    public final DecimalStyle decimalStyle;
    public final Locale locale;
    public int optional;

    public DateTimePrintContext(final TemporalAccessor temporalAccessor, final DateFormatter dateFormatter) {
        super();
        TemporalAccessor temporal = temporalAccessor;
        final Chronology overrideChronology = dateFormatter.overrideChronology;
        if (overrideChronology != null) {
            final Chronology chronology = (Chronology) temporalAccessor.query(TemporalQueries.CHRONOLOGY);
            final ZoneId zoneId = (ZoneId) temporalAccessor.query(TemporalQueries.ZONE_ID);
            // chronology2 is null when the override equals the temporal's chronology, or when both
            // are null. In that case the temporal is used as is: ISO temporal plus ISO override
            // means no wrapping.
            final Chronology chronology2 = ((chronology == null) ? (overrideChronology == null)
                    : ((overrideChronology != null) && chronology.equals(overrideChronology))) ? null
                            : overrideChronology;
            if (chronology2 != null) {
                // overrideChronology is non-null on this path, so effectiveChronology is always
                // the override here.
                Chronology effectiveChronology = (overrideChronology != null) ? overrideChronology : chronology;
                ChronoLocalDate date = null;
                if (overrideChronology != null) {
                    // With EPOCH_DAY available, the date is converted into the override
                    // chronology.
                    if (temporalAccessor.isSupported(ChronoField.EPOCH_DAY)) {
                        date = effectiveChronology.date(temporalAccessor);
                    } else {
                        // Without EPOCH_DAY, any date-based field makes the override invalid, and
                        // so does a non-ISO override. The exception is an ISO override on a
                        // temporal that reports no chronology. If no field trips the check, date
                        // stays null.
                        if (overrideChronology != IsoChronology.INSTANCE || chronology != null) {
                            for (ChronoField field : ChronoField.values()) {
                                if (field.isDateBased() && temporalAccessor.isSupported(field)) {
                                    throw new BaseException("Invalid override chronology for temporal: " + overrideChronology + ' ' + temporalAccessor);
                                }
                            }
                        }
                    }
                }
                // date may be null here, when the temporal had no date fields to convert.
                temporal = new DelegatingTemporal(date, temporalAccessor, effectiveChronology, zoneId);
            }
        }
        this.temporal = temporal;
        this.locale = dateFormatter.locale;
        this.decimalStyle = dateFormatter.decimalStyle;
    }

    public final Long getLongOrNull(final TemporalField temporalField) {
        try {
            return this.temporal.getLong(temporalField);
        } catch (BaseException e) {
            // Only a positive optional count turns the failure into a null result. Zero or
            // negative rethrows.
            if (this.optional <= 0) {
                throw e;
            }
            return null;
        }
    }

    public final Object queryValue(final TemporalQuery temporalQuery) {
        final TemporalAccessor temporal = this.temporal;
        final Object query = temporal.query(temporalQuery);
        // Unlike getLongOrNull, only optional exactly 0 reports the missing value. The report goes
        // through TypeMessages.report before null is returned.
        if (query == null && this.optional == 0) {
            TypeMessages.report(temporal.getClass(), "Unable to extract value: ");
            return null;
        }
        return query;
    }

    @Override
    public final String toString() {
        return this.temporal.toString();
    }
}
