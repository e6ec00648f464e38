package unnamed;

/**
 * Helpers for the {@code %%} and {@code %n} escapes in format strings.
 */
public abstract class PercentEscapes {

  /**
   * The system line separator, or {@code "\n"} when it is not one of the known forms or cannot be
   * read.
   */
  public static final String LINE_SEPARATOR;


  static {
    String candidate;
    try {
      candidate = System.getProperty("line.separator");
      // Accepts "\n", "\r" and "\r\n".
      if (!candidate.matches("\\n|\\r(?:\\n)?")) {
        candidate = "\n";
      }
    } catch (SecurityException ignored) {
      candidate = "\n";
    }
    LINE_SEPARATOR = candidate;
  }

  /**
   * Returns the index of the next '%' that starts a specifier other than {@code %%} or {@code %n},
   * or -1 if there is none.
   */
  public static int findFormatSpecifier(int startFrom, String formatString) {
    // Example: in "a%%b%d" the result is 4, because "%%" is skipped two characters at a time.
    while(startFrom < formatString.length()){
      int next = startFrom + 1;
      if (formatString.charAt(startFrom) == '%') {
        // A '%' as the last character throws instead of returning its index.
        if (next >= formatString.length()) {
          throw StringIndexException.forTail("trailing unquoted '%' character", formatString, startFrom);
        }

        char nextChar = formatString.charAt(next);
        if (nextChar == '%' || nextChar == 'n') {
          startFrom += 2;
          continue;
        }
        return startFrom;
      }

      startFrom = next;
    }
    return -1;
  }

  /**
   * Decodes a literal string. Only caters for the {@code %n} and {@code %%} format placeholders.
   */
  public static void appendUnescaped(int index, int limit, String formatString,
      StringBuilder builderToAppendTo) {
    // Start of the literal text not yet appended.
    int start = index;
    // Example: "50%% off%n" appends "50% off" followed by LINE_SEPARATOR.
    while (index < limit) {
      int next = index + 1;
      if (formatString.charAt(index) == '%') {
        if (next == limit) {
          // A trailing '%' is appended with the rest below.
          break;
        }
        char nextChar = formatString.charAt(next);
        if (nextChar == '%') {
          // Append up to and including the first '%', skip the second.
          builderToAppendTo.append(formatString, start, next);
          start = index + 2;
          index = start;
          continue;
        }
        // Any other character after '%' is copied through unchanged.
        if (nextChar == 'n') {
          builderToAppendTo.append(formatString, start, index);
          builderToAppendTo.append(LINE_SEPARATOR);
          start = index + 2;
          index = start;
          continue;
        }
      }
      index = next;
    }
    if (start < limit) {
      builderToAppendTo.append(formatString, start, limit);
    }
  }
}
