/*
 * Runtime exception whose message can show the failing slice of an input string. The factories
 * turn an index, a range or a tail into start and end bounds for buildMessage, while forMessage
 * keeps the message as is. The input is not stored, and fillInStackTrace returns the exception
 * without recording a stack, so creating one skips stack capture.
 */
package unnamed;

public final class StringIndexException extends RuntimeException {
    private StringIndexException(String message, String input) {
        super(message);
    }

    public static StringIndexException forRange(String message, String input, int start, int end) {
        return new StringIndexException(buildMessage(message, input, start, end), input);
    }

    public static StringIndexException forIndex(String message, String input, int index) {
        return new StringIndexException(buildMessage(message, input, index, index + 1), input);
    }

    public static StringIndexException forTail(String message, String input, int start) {
        return new StringIndexException(buildMessage(message, input, start, -1), input);
    }

    public static StringIndexException forMessage(String message, String input) {
        return new StringIndexException(message, input);
    }

    // Shows the input around the failing range, with the range itself in brackets.
    private static String buildMessage(String message, String input, int start, int end) {
        // An end of -1, which forTail passes, means up to the end of the input.
        if (end < 0) {
            end = input.length();
        }
        StringBuilder sb = new StringBuilder(message);
        sb.append(": ");
        // Context on each side is cut to five characters plus ... once it exceeds eight. For
        // example, input abcdefghijklmnop with start 10 and end 11 gives msg: ...fghij[k]lmnop.
        if (start > 8) {
            sb.append("...");
            sb.append(input, start - 5, start);
        } else {
            sb.append(input, 0, start);
        }
        sb.append('[');
        sb.append(input.substring(start, end));
        sb.append(']');
        if (input.length() - end > 8) {
            sb.append(input, end, end + 5);
            sb.append("...");
        } else {
            sb.append(input, end, input.length());
        }
        return sb.toString();
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
