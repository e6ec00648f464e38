/*
 * Holds character sets and patterns, plus cursor helpers that move an index through a
 * comma-separated string. isTokenChar tests one character. skipSpaces moves the index past spaces,
 * and addElementAndAdvance stores an element and steps past its separating comma.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public abstract class TokenCharacters {
    public static final Set tokenChars;
    public static final Set unreservedChars;
    public static final xp6 emptySplitter;
    public static final xp6 escapePattern;

    static {
        Character[] charArray = new Character[15];
        charArray[0] = Character.valueOf('!');
        charArray[1] = Character.valueOf('#');
        charArray[2] = Character.valueOf('$');
        charArray[3] = Character.valueOf('%');
        charArray[4] = Character.valueOf('&');
        charArray[5] = Character.valueOf('\'');
        charArray[6] = Character.valueOf('*');
        charArray[7] = Character.valueOf('+');
        charArray[8] = Character.valueOf('-');
        charArray[9] = Character.valueOf('.');
        charArray[10] = Character.valueOf('^');
        charArray[11] = Character.valueOf('_');
        charArray[12] = Character.valueOf('`');
        charArray[13] = Character.valueOf('|');
        charArray[14] = Character.valueOf('~');
        // The fifteen non-alphanumeric characters that isTokenChar accepts besides letters and
        // digits.
        tokenChars = nt.C0(charArray);

        Character[] unreserved = new Character[6];
        unreserved[0] = Character.valueOf('-');
        unreserved[1] = Character.valueOf('.');
        unreserved[2] = Character.valueOf('_');
        unreserved[3] = Character.valueOf('~');
        unreserved[4] = Character.valueOf('+');
        unreserved[5] = Character.valueOf('/');
        unreservedChars = nt.C0(unreserved);

        emptySplitter = new xp6("");
        // The string holds two backslashes and a dot; read as a regex it matches a backslash
        // followed by any character.
        escapePattern = new xp6("\\\\.");
    }

    public static final boolean isTokenChar(char c) {
        // Accepts a-z ('{' follows 'z'), A-Z ('[' follows 'Z'), 0-9 (':' follows '9') and the
        // tokenChars set; '~' passes, ' ' and ',' fail.
        if (((c < 'a' || c >= '{') && !(c >= 'A' && c < '[') && (c < '0' || c >= ':')) && !tokenChars.contains(Character.valueOf(c))) {
            return false;
        }
        return true;
    }

    public static final Integer addElementAndAdvance(ArrayList list, ge3 element, int index, String value) {
        // The element is kept only when index is at the end or on a comma; any other character
        // returns null and adds nothing.
        if (index != value.length()) {
            if (value.charAt(index) != ',') {
                return null;
            }
        }
        list.add(element);
        // -1 signals the input is used up; otherwise the index moves past the comma, so index 1 in
        // "a,b" returns 2.
        if (index == value.length()) return -1;
        if (value.charAt(index) == ',') return index + 1;
        IllegalStateHelper.fail("");
        return null;
    }

    public static final int skipSpaces(int index, String input) {
        // Returns the first index at or after index that is not a space, or input.length(); only '
        // ' counts, so skipSpaces(1, "a  b") is 3.
        while (true) {
            int spaceOffset = index;
            if (spaceOffset < input.length() && input.charAt(spaceOffset) == ' ') {
                index = spaceOffset + 1;
            } else {
                return spaceOffset;
            }
        }
    }
}
