/*
 * Runs a sequence of pattern elements in order as one unit, for both printing and parsing. A
 * non-optional group stops at the first failing element and returns that element's negative
 * result. An optional group parses into a copy of the current branch; the copy replaces the
 * original on success and is dropped on failure, leaving the position unchanged. When printing, an
 * optional group raises the context's optional counter for its duration, and any failing element
 * rolls the buffer back. toString wraps optional groups in square brackets and other groups in
 * parentheses.
 */
package unnamed;

import java.util.ArrayList;

/**
* Composite printer and parser that formats or parses a group of elements as a whole.
*/
public final class GroupPrinterParser implements PatternElement {
  public final PatternElement[] elements;
  public final boolean optional;

  public GroupPrinterParser(ArrayList parsers, boolean optionally) {
      // Copies the list into an array, so later changes to the list do not affect the group.
      this((PatternElement[]) parsers.toArray(new PatternElement[parsers.size()]), optionally);
  }

  @Override
  public int parse(ParseContext pc, CharSequence text, int position) {
    ArrayList parsedResults = pc.parsed;
    boolean variant = this.optional;
    PatternElement[] elements = this.elements;
    int i = 0;
    if (variant) {
      // Parse into a copy of the current branch: dropped on failure, kept instead of the original on success.
      ParseBranch parsed = pc.currentBranch();
      // The copy takes the same parent, chrono, zone and case flag, and gets the field values put
      // into its own map.
      ParseBranch clone = new ParseBranch(parsed.parent);
      clone.chrono = parsed.chrono;
      clone.zone = parsed.zone;
      clone.fieldValues.putAll(parsed.fieldValues);
      clone.caseSensitive = parsed.caseSensitive;
      // The copy is pushed last, so the elements parse into it as the current branch.
      parsedResults.add(clone);
      int length = elements.length;

      int result;
      for(result = position; i < length; ++i) {
        result = elements[i].parse(pc, text, result);
        if (result < 0) {
          parsedResults.remove(parsedResults.size() - 1);
          // Returns the start position rather than a negative value, so a failed optional group
          // counts as a zero-length match.
          return position;
        }
      }

      // On success the copy is last and the original sits just before it, so removing index size-2
      // drops the original. Example: [A, A'] becomes [A'].
      parsedResults.remove(parsedResults.size() - 2);
      return result;
    } else {
      int result = elements.length;

      while(i < result) {
        position = elements[i].parse(pc, text, position);
        if (position < 0) {
          return position;
        }

        ++i;
      }

      return position;
    }
  }

  @Override
  public boolean print(PrintContext pc, StringBuilder buf) {
    int length = buf.length();
    boolean optional = this.optional;
    if (optional) {
      // The finally block restores the counter even when an element throws.
      ++pc.optional;
    }

    try {
      for (PatternElement element : this.elements) {
        if (!element.print(pc, buf)) {
          // Cuts back to the length saved before this group, discarding partial output; true is
          // still returned, so the enclosing sequence goes on.
          buf.setLength(length);
          return true;
        }
      }
    } finally {
      if (optional) {
        --pc.optional;
      }
    }

    return true;
  }

  @Override
  public String toString() {
    StringBuilder buf = new StringBuilder();
    PatternElement[] elements = this.elements;
    // A null element array prints as an empty string rather than empty brackets.
    if (elements != null) {
      boolean optional = this.optional;
      buf.append(optional ? "[" : "(");

      for (PatternElement element : elements) {
        buf.append(element);
      }

      buf.append(optional ? "]" : ")");
    }

    return buf.toString();
  }

  public GroupPrinterParser(PatternElement[] elements, boolean optional) {
    this.elements = elements;
    this.optional = optional;
  }
}
