/*
 * Date-time format element with two modes chosen by the constructor: kind 0 reads and writes a
 * chronology id, kind 1 an instant as UTC text ending in Z. parse returns the position after the
 * match, or on failure the bitwise complement of the start, so a negative result still carries
 * where it failed. For kind 1, parsing runs a freshly built formatter on a separate context, and
 * only the computed instant seconds and nanos are written back to the caller's context. Printing
 * reads those same two values from the print context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class InstantPrinterParser implements PatternElement {

    // 0 handles a chronology id, 1 an ISO-8601 instant
    public final int kind;

    /**
     * Selects kind 1, the instant mode, which toString reports as Instant(); the other constructor
     * selects kind 0, chronology mode.
     */
    public InstantPrinterParser() {
        this.kind = 1;
    }

    public InstantPrinterParser(DisplayStyle displayStyle) {
        this.kind = 0;
    }

    @Override
    public final int parse(ParseContext parseContext, CharSequence charSequence, int i) {
        int i2 = this.kind;
        int i3 = 0;
        switch (i2) {
            case 0:
                // A position outside 0..length is reported through ParseErrors.invalidPosition; if
                // that call returns, the result is 0.
                if (i < 0 || i > charSequence.length()) {
                    ParseErrors.invalidPosition();
                    return i3;
                }
                Chronology chronology = null;
                // i4 starts at -1, so the first matching id is taken even if it is empty. A later
                // id replaces it only when strictly longer, so among ids of equal length the first
                // in iteration order stays. Example: ids of lengths 3 and 7 both matching at i
                // give i + 7.
                int i4 = -1;
                // the longest matching chronology id wins
                for (Chronology chronology2 : Chronology.getAvailableChronologies()) {
                    String id = chronology2.getId();
                    int length = id.length();
                    if (length > i4 && parseContext.matchesText(charSequence, i, id, 0, length)) {
                        chronology = chronology2;
                        i4 = length;
                    }
                }
                // No id matched, so the result is ~i; for position 5 that is -6.
                if (chronology == null) {
                    i3 = ~i;
                } else {
                    ParsedState parsedState = parseContext.getParsedState();
                    parsedState.chronology = chronology;
                    // Entries parked before the chronology was known are replayed now, each
                    // Object[] holding a DeferredParser, a Long and two Integers. The loop runs
                    // over a copy taken before clearing, so anything resolve adds back to deferred
                    // is kept and not visited in this pass.
                    if (parsedState.deferred != null) {
                        ArrayList arrayList = new ArrayList<>(parsedState.deferred);
                        parsedState.deferred.clear();
                        for (Object[] objArr : (ArrayList<Object[]>) arrayList) {
                            ((DeferredParser) objArr[0]).resolve(parseContext, (Long) objArr[1], (Integer) objArr[2], (Integer) objArr[3]);
                        }
                    }
                    i3 = i + i4;
                }
                return i3;
            default: {
                // Fields land in this separate context, so the individual date and time parts
                // never reach the caller's context; only the two values set at the end do.
                ParseContext parseContext2 = new ParseContext(parseContext);
                // The pattern is rebuilt on every call: local date, T, two-digit hour, minute and
                // second, a 0-to-9-digit fraction for nanos, then a literal Z, so only text ending
                // in Z matches.
                TimeFormatBuilder timeFormatBuilder = new TimeFormatBuilder();
                timeFormatBuilder.appendFormatter(DateFormatter.LOCAL_DATE);
                timeFormatBuilder.appendLiteral('T');
                ChronoField chronoField = ChronoField.HOUR_OF_DAY;
                timeFormatBuilder.appendValue(chronoField, 2);
                timeFormatBuilder.appendLiteral(':');
                ChronoField chronoField2 = ChronoField.MINUTE_OF_HOUR;
                timeFormatBuilder.appendValue(chronoField2, 2);
                timeFormatBuilder.appendLiteral(':');
                ChronoField chronoField3 = ChronoField.SECOND_OF_MINUTE;
                timeFormatBuilder.appendValue(chronoField3, 2);
                ChronoField chronoField4 = ChronoField.NANO_OF_SECOND;
                timeFormatBuilder.appendInternal(new FractionParser(chronoField4, 0, 9, true));
                timeFormatBuilder.appendLiteral('Z');
                int parse = timeFormatBuilder.toFormatter().getPrinterParser().parse(parseContext2, charSequence, i);
                // A negative result is the inner formatter's failure code and is returned
                // unchanged.
                if (parse >= 0) {
                    long longValue = parseContext2.getParsedField(ChronoField.YEAR);
                    int intValue = parseContext2.getParsedField(ChronoField.MONTH_OF_YEAR).intValue();
                    int intValue2 = parseContext2.getParsedField(ChronoField.DAY_OF_MONTH).intValue();
                    int intValue3 = parseContext2.getParsedField(chronoField).intValue();
                    int intValue4 = parseContext2.getParsedField(chronoField2).intValue();
                    Long parsedField = parseContext2.getParsedField(chronoField3);
                    Long parsedField2 = parseContext2.getParsedField(chronoField4);
                    // Missing seconds or nanos count as 0.
                    int seconds = parsedField != null ? parsedField.intValue() : 0;
                    int intValue5 = parsedField2 != null ? parsedField2.intValue() : 0;
                    // The cast binds before %, so this keeps the year's remainder within a
                    // 10000-year block with its sign. For example, 12024 gives 2024 and -12024
                    // gives -2024, and the whole blocks (1 and -1 here) are added back below.
                    int i5 = (int) longValue % 10000;
                    int extraDays = 1;
                    // Example: 2024-01-31T24:00:00Z becomes hour 0 plus one day, that is
                    // 2024-02-01T00:00:00Z.
                    if (intValue3 == 24 && intValue4 == 0 && seconds == 0 && intValue5 == 0) {
                        // 24:00 is midnight of the following day
                        intValue3 = 0;
                    } else if (intValue3 == 23 && intValue4 == 59 && seconds == 60) {
                        // 23:59:60 is flagged as a leap second on the caller's parsed state and
                        // read as 23:59:59 of the same day.
                        parseContext.getParsedState().leapSecond = true;
                        extraDays = 0;
                        seconds = 59;
                    } else {
                        extraDays = 0;
                    }
                    long epochSecond;
                    long epochOffset;
                    // Any RuntimeException from building the date-time or from multiplying the
                    // block count makes the element fail with ~i.
                    try {
                        epochSecond = ZonedDateTimeValue.of(i5, intValue, intValue2, intValue3, intValue4, seconds, 0).plusDays(extraDays).toEpochSecond(ZoneOffsetValues.UTC);
                        // years beyond the four-digit range, in whole 10000-year blocks
                        epochOffset = MathUtils.safeMultiply(longValue / 10000L, 315569520000L);
                    } catch (RuntimeException e) {
                        return ~i;
                    }
                    // Instant seconds are set first, at the inner parse's end position. That
                    // call's returned position feeds the nano setter, whose result becomes this
                    // element's result.
                    parse = parseContext.setParsedField(chronoField4, intValue5, i, parseContext.setParsedField(ChronoField.INSTANT_SECONDS, epochSecond + epochOffset, i, parse));
                }
                return parse;
            }
        }
    }

    @Override
    public final boolean print(DateTimePrintContext printContext, StringBuilder sb) {
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 0: {
                // No chronology in the temporal means nothing is appended and false is returned.
                Chronology chronology = (Chronology) printContext.query(Queries.CHRONOLOGY);
                if (chronology == null) {
                    z = false;
                } else {
                    // Appends the id's localized name from the chronology-text bundle for the
                    // context's locale, and falls back to the raw id when the bundle has no entry.
                    ResourceBundle bundle = ResourceBundle.getBundle("org.threeten.bp.format.ChronologyText", printContext.locale,
                            TimeFormatBuilder.class.getClassLoader());
                    try {
                        sb.append(bundle.getString(chronology.getId()));
                    } catch (MissingResourceException e) {
                        sb.append(chronology.getId());
                    }
                }
                return z;
            }
            default: {
                // Missing instant seconds means false and nothing appended; nanos stay 0 when the
                // temporal does not support NANO_OF_SECOND.
                Long instantSeconds = printContext.getValue(ChronoField.INSTANT_SECONDS);
                Long nanos = 0L;
                TemporalSource temporal = printContext.temporal;
                ChronoField chronoField = ChronoField.NANO_OF_SECOND;
                if (temporal.isSupported(chronoField)) {
                    nanos = temporal.getLong(chronoField);
                }
                if (instantSeconds == null) {
                    z = false;
                } else {
                    long longValue = instantSeconds;
                    int nanoValue = chronoField.checkValidIntValue(nanos);
                    // 62167219200 seconds separate year 0000 from 1970; 315569520000 seconds make 10000 years
                    if (longValue >= -62167219200L) {
                        long shifted = longValue - 253402300800L;
                        long hi = MathUtils.floorDiv(shifted, 315569520000L) + 1L;
                        ZonedDateTimeValue dateTime = ZonedDateTimeValue.ofEpochSecond(MathUtils.floorMod(shifted, 315569520000L) - 62167219200L, 0, ZoneOffsetValues.UTC);
                        if (hi > 0L) {
                            sb.append('+');
                            sb.append(hi);
                        }
                        sb.append(dateTime);
                        if (dateTime.getSecond() == 0) {
                            sb.append(":00");
                        }
                    } else {
                        // Before year 0000, plain / and % truncate toward zero, so hi and lo are
                        // both 0 or negative and the date-time falls within one block before year
                        // 0000.
                        long shifted = longValue + 62167219200L;
                        long hi = shifted / 315569520000L;
                        long lo = shifted % 315569520000L;
                        ZonedDateTimeValue dateTime = ZonedDateTimeValue.ofEpochSecond(lo - 62167219200L, 0, ZoneOffsetValues.UTC);
                        int length = sb.length();
                        sb.append(dateTime);
                        if (dateTime.getSecond() == 0) {
                            sb.append(":00");
                        }
                        // The block count is spliced into the date text written from length. At
                        // year -10000 the first two characters are replaced by hi - 1. When lo is
                        // 0 the signed count goes in front. Otherwise |hi| goes after the first
                        // character.
                        if (hi < 0L) {
                            if (dateTime.getYear() == -10000) {
                                sb.replace(length, length + 2, Long.toString(hi - 1L));
                            } else if (lo == 0L) {
                                sb.insert(length, hi);
                            } else {
                                sb.insert(length + 1, Math.abs(hi));
                            }
                        }
                    }
                    // Nanos print as 3, 6 or 9 digits, the fewest that stay exact; adding 1000,
                    // 1000000 or 1000000000 and dropping the first digit zero-pads them. For
                    // example, 5000000 gives .005, 123000 gives .000123 and 1 gives .000000001.
                    if (nanoValue != 0) {
                        sb.append('.');
                        if (nanoValue % 1000000 == 0) {
                            sb.append(Integer.toString(nanoValue / 1000000 + 1000).substring(1));
                        } else if (nanoValue % 1000 == 0) {
                            sb.append(Integer.toString(nanoValue / 1000 + 1000000).substring(1));
                        } else {
                            sb.append(Integer.toString(nanoValue + 1000000000).substring(1));
                        }
                    }
                    // Every printed instant ends in Z, the same literal parse requires.
                    sb.append('Z');
                }
                return z;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 1 has its own text; kind 0 falls back to Object's default form.
        switch (this.kind) {
            case 1:
                return "Instant()";
            default:
                return super.toString();
        }
    }
}
