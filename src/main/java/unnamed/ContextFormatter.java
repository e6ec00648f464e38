/*
 * Appends key=value pairs to a caller-owned StringBuilder, opening a single "[CONTEXT " prefix on
 * the first call and separating later pairs with a space. Boxed numbers and Booleans are written
 * bare. Every other value is quoted, with quotes, backslashes and common control characters
 * escaped.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class ContextFormatter {
	public static final HashSet PRIMITIVE_CLASSES = new HashSet<>(
			Arrays.asList(Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class));
	public final StringBuilder out;
	public boolean hasContext = false;

	public ContextFormatter(StringBuilder out) {
		this.out = out;
	}

	public final void appendKeyValue(Object value, String key) {
		if (hasContext) {
			out.append(' ');
		} else {
			if (out.length() > 0) {
				// The separator before the prefix is a newline if the builder already exceeds 1000
				// characters or holds a newline, otherwise a space; an empty builder gets none.
				out.append(out.length() > 1000 || out.indexOf("\n") != -1 ? '\n' : ' ');
			}

			out.append("[CONTEXT ");
			hasContext = true;
		}

		out.append(key);
		out.append('=');

		// A null value is written as true.
		if (value == null) {
			out.append(true);
			return;
		}

		// Matches the exact class, so Character and String values are quoted.
		if (PRIMITIVE_CLASSES.contains(value.getClass())) {
			out.append(value);
			return;
		}

		out.append('\"');

		String v = value.toString();
		int start = 0;

		while (true) {
			int unsafe = indexOfUnsafeChar(start, v);
			if (unsafe == -1)
				break;
			out.append(v, start, unsafe);
			start = unsafe + 1;
			char c = v.charAt(unsafe);
			char toAppend;
			// Example: the value a"b followed by a newline is written as "a\"b\n". Other control
			// characters become U+FFFD without a backslash.
			switch (c) {
			case '\\':
			case '\"':
				toAppend = c;
				break;
			case '\n':
				toAppend = 'n';
				break;
			case '\r':
				toAppend = 'r';
				break;
			case '\t':
				toAppend = 't';
				break;
			default:
				out.append('\uFFFD');
				continue;
			}
			out.append("\\").append(toAppend);
		}
		out.append(v, start, v.length()).append('\"');
	}

	/**
	 * Returns the first index at or after start holding a character below space, a quote or a
	 * backslash, or -1 if there is none.
	 */
	public static int indexOfUnsafeChar(int start, String v) {
		for (int i = start; i < v.length(); i++) {
			char c = v.charAt(i);
			if (c < ' ' || c == '\"' || c == '\\') {
				return i;
			}
		}
		return -1;
	}
}
