package unnamed;

import java.util.Iterator;

/**
 * An iterator over the lines contained in String.
 *
 * Line separators is one of
 * - CR
 * - LF
 * - CRLF
 */
public final class LineIterator implements Iterator, ReadOnlyMarker {
    /**
     * state 0 means the next line is not yet located, 1 means it is located but not returned, and
     * 2 means done. A lineBreakLength of -1 marks a final line that had no separator.
     */
    public final String text;
    public int lineEnd;
    public int lineBreakLength;
    public int state;
    public int position;

    public LineIterator(String text) {
        this.text = text;
    }


    @Override
    public boolean hasNext() {
        switch (state) {
            case 1:
                return true;
            case 2:
                return false;
            default:
        }

        // The last line has already been returned
        if (lineBreakLength < 0) {
            state = 2;
            return false;
        }

        // At this point there is something to emit for sure
        String s = text;
        int end = s.length();
        // Stays -1 when no separator is found till the end of the string
        int breakLength = -1;
        // Text ending with a separator yields a trailing empty line. For example, "a\n" gives "a"
        // then "", and "" gives one empty line.
        for (int index = position; index < s.length(); index++) {
            char c = s.charAt(index);
            if (c == '\n' || c == '\r') {
                // CRLF counts as a single break of length 2. A lone CR or LF has length 1.
                if (c == '\r' && index + 1 < s.length() && s.charAt(index + 1) == '\n') {
                    breakLength = 2;
                } else {
                    breakLength = 1;
                }
                end = index;
                break;
            }
        }

        state = 1;
        lineBreakLength = breakLength;
        lineEnd = end;
        return true;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            // Resetting to 0 makes the next hasNext scan from the new position.
            state = 0;
            String substring = text.substring(position, lineEnd);
            // After the final line the -1 length puts position before lineEnd. That value is never
            // read, because hasNext then returns false.
            position = lineEnd + lineBreakLength;
            return substring;
        } else {
            AppLogger.noSuchElement();
        }
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
