package unnamed;

import java.util.LinkedList;

/**
 * The texts that count as whitespace only: whitespaceTexts.contains(text) is true when every
 * character of the text is whitespace (or the text is empty).
 */
public final class WhitespaceRules {
    public static final LinkedList<CharSequence> whitespaceTexts = new LinkedList<CharSequence>() {
        @Override
        public boolean contains(Object o) {
            if (!(o instanceof CharSequence)) {
                return false;
            }
            CharSequence text = (CharSequence) o;
            for (int i = 0; i < text.length(); i++) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
    };
}
