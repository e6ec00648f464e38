/*
 * One element of a pattern: parse reads text from a start index and returns an int, and print
 * appends to a builder and reports success as a boolean.
 */
package unnamed;

public interface PatternElement {
    int parse(ParseContext parseContext, CharSequence charSequence, int i);

    boolean print(DateTimePrintContext dateTimePrintContext, StringBuilder sb);
}
