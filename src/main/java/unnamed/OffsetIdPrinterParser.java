/*
 * Parses and prints time-zone identifiers. parse reads, at a position, either a signed ISO offset,
 * a UT, UTC or GMT prefix with an optional offset, or the longest known zone id found through a
 * prefix tree. The tree is built from the registry's zone ids and cached in a static entry keyed
 * by the id count. A bare Z falls back to UTC. parse returns the position after the match, or the
 * bitwise complement of the start position on failure. print appends the zone id read through the
 * stored query.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public final class OffsetIdPrinterParser implements PatternElement {
    /**
     * Shared by all instances: pairs the zone-id count with the prefix tree built from those ids,
     * so a change in count marks the tree as stale.
     */
    public static volatile AbstractMap.SimpleImmutableEntry cachedZoneEntry;
    public final TemporalQuery field;
    public final String name;

    public OffsetIdPrinterParser(TemporalQuery query, String name) {
        this.field = query;
        this.name = name;
    }

    /**
     * Returns the id from the set that equals candidate, exactly or ignoring case; in the
     * case-insensitive path the id is returned as spelled in the set, not as typed. A null
     * candidate or no match gives null.
     */
    public static ZoneIdValue findZoneId(Set<String> zoneIds, String candidate, boolean caseSensitive) {
        if (candidate != null) {
            if (caseSensitive) {
                if (zoneIds.contains(candidate)) {
                    return ZoneIdValue.of(candidate);
                }
            } else {
                for (String zoneId : zoneIds) {
                    if (zoneId.equalsIgnoreCase(candidate)) {
                        return ZoneIdValue.of(zoneId);
                    }
                }
            }
        }
        return null;
    }

    /**
     * text from start to end holds a prefix such as UT, UTC or GMT, which is upper-cased for the
     * result. When the next char matches Z, the prefix is recorded with UTC and end is returned,
     * leaving Z unconsumed. Otherwise an ISO offset is tried after the prefix: on success the
     * prefix plus that offset is recorded and the position after it is returned; on failure the
     * prefix with UTC is recorded and end is returned.
     */
    public static int parseOffsetId(ParseContext context, CharSequence text, int start, int end) {
        String prefix = text.subSequence(start, end).toString();
        String upperCase = prefix.toUpperCase();
        // The offset is parsed into a separate context built from the caller's, and its
        // OFFSET_SECONDS is read back only on success.
        ParseContext offsetContext = new ParseContext(context);
        if (end >= text.length() || !context.charMatches(text.charAt(end), 'Z')) {
            int parse = OffsetFormats.ISO.parse(offsetContext, text, end);
            if (parse < 0) {
                context.setParsed(ZoneIdValue.ofOffset(upperCase, ZoneOffsetValue.UTC));
                return end;
            }
            context.setParsed(ZoneIdValue.ofOffset(upperCase, ZoneOffsetValue.ofTotalSeconds((int) offsetContext.getParsed(TimeField.OFFSET_SECONDS).longValue())));
            return parse;
        }
        context.setParsed(ZoneIdValue.ofOffset(upperCase, ZoneOffsetValue.UTC));
        return end;
    }

    @Override
    public final int parse(ParseContext context, CharSequence text, int position) {
        int length = text.length();
        // A position past the end is logged and gives 0; a position exactly at the end gives
        // ~position, for example position 5 gives -6.
        if (position > length) {
            AppLogger.logError();
            return 0;
        } else if (position == length) {
            return ~position;
        } else {
            char first = text.charAt(position);
            // A leading sign means a bare offset; the ISO result, which is negative on failure, is
            // returned unchanged.
            if (first == '+' || first == '-') {
                ParseContext offsetContext = new ParseContext(context);
                int parse = OffsetFormats.ISO.parse(offsetContext, text, position);
                if (parse < 0) {
                    return parse;
                }
                context.setParsed(ZoneOffsetValue.ofTotalSeconds((int) offsetContext.getParsed(TimeField.OFFSET_SECONDS).longValue()));
                return parse;
            }
            // UTC wins over UT when the third char is C: for 'UTC+1' the prefix ends at
            // position+3, and for 'UT+1' it ends at position+2. GMT needs all three chars.
            int twoCharsEnd = position + 2;
            if (length >= twoCharsEnd) {
                char second = text.charAt(position + 1);
                if (context.charMatches(first, 'U') && context.charMatches(second, 'T')) {
                    if (length < position + 3 || !context.charMatches(text.charAt(twoCharsEnd), 'C')) {
                        return parseOffsetId(context, text, position, twoCharsEnd);
                    }
                    return parseOffsetId(context, text, position, position + 3);
                } else if (context.charMatches(first, 'G') && length >= position + 3 && context.charMatches(second, 'M') && context.charMatches(text.charAt(twoCharsEnd), 'T')) {
                    return parseOffsetId(context, text, position, position + 3);
                }
            }
            Set zoneIds = Collections.unmodifiableSet(((AbstractMap) ZoneRegistry.zoneMap).keySet());
            int size = zoneIds.size();
            AbstractMap.SimpleImmutableEntry entry = cachedZoneEntry;
            // The prefix tree is rebuilt whenever the number of known zone ids changes.
            if (entry == null || ((Integer) entry.getKey()).intValue() != size) {
                // Re-reads the cache inside the lock in case another caller rebuilt it meanwhile.
                synchronized (this) {
                    entry = cachedZoneEntry;
                    if (entry == null || ((Integer) entry.getKey()).intValue() != size) {
                        ArrayList sortedIds = new ArrayList(zoneIds);
                        Collections.sort(sortedIds, TimeFormatBuilder.LENGTH_COMPARATOR);
                        // The root's prefix length comes from the first id after sorting by
                        // LENGTH_COMPARATOR.
                        PrefixTreeNode root = new PrefixTreeNode(((String) sortedIds.get(0)).length());
                        Iterator it = sortedIds.iterator();
                        while (it.hasNext()) {
                            root.addWord((String) it.next());
                        }
                        entry = new AbstractMap.SimpleImmutableEntry(Integer.valueOf(size), root);
                        cachedZoneEntry = entry;
                    }
                }
            }
            PrefixTreeNode node = (PrefixTreeNode) entry.getValue();
            String previousMatch = null;
            String lastMatch = null;
            // Each node compares the text slice of its own prefixLength. The walk stops when no
            // child matches that slice or the slice would run past the text. lastMatch holds the
            // final slice tried and previousMatch the one before it.
            while (node != null) {
                int end = node.prefixLength + position;
                if (end > length) {
                    break;
                }
                String candidate = text.subSequence(position, end).toString();
                if (context.caseSensitive) {
                    node = (PrefixTreeNode) node.children.get(candidate);
                } else {
                    node = (PrefixTreeNode) node.lowerCaseChildren.get(candidate.toLowerCase(Locale.ENGLISH));
                }
                previousMatch = lastMatch;
                lastMatch = candidate;
            }
            // The last slice tried may have had no matching child, so it is checked against the
            // real ids first, then the slice before it.
            ZoneIdValue zoneId = findZoneId(zoneIds, lastMatch, context.caseSensitive);
            if (zoneId == null) {
                zoneId = findZoneId(zoneIds, previousMatch, context.caseSensitive);
                if (zoneId == null) {
                    // With no zone-id match, a lone Z is read as UTC and consumes one char.
                    if (context.charMatches(first, 'Z')) {
                        context.setParsed(ZoneOffsetValue.UTC);
                        return position + 1;
                    }
                    return ~position;
                }
                lastMatch = previousMatch;
            }
            context.setParsed(zoneId);
            // Returns the position just past whichever slice matched.
            return lastMatch.length() + position;
        }
    }

    @Override
    public final boolean print(PrintContext printContext, StringBuilder builder) {
        // Returns false without appending when the query yields no zone id.
        ZoneIdValue zoneId = (ZoneIdValue) printContext.getValue(field);
        if (zoneId == null) {
            return false;
        }
        builder.append(zoneId.getId());
        return true;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
