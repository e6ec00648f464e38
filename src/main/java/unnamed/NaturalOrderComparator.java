package unnamed;

import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * Base of comparators that order texts naturally, "a2" before "a10": CHUNK_PATTERN splits a text
 * into chunks of a non-digit part (group 1) and a digit part (group 2).
 */
public abstract class NaturalOrderComparator implements Comparator<Object> {
    public static final Pattern CHUNK_PATTERN = Pattern.compile("(\\D*)(\\d*)");
}
